/*
 * Bridges LiveData of Response wrappers to a fragment's lifecycle. LOADING may start the loading
 * state, and each finished response is handled once: loading stops, and non-null SUCCESS data goes
 * to the observer. The first overload sends everything else to the fragment's failure handler with
 * the given view.
 */
package nl.quavinia.core.extensions

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import nl.quavinia.core.ui_defaults.DeprecatedBaseFragment
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.models.core.ResponseCode
import timber.log.Timber

fun <T> LiveData<Response<T>>.onResponse(
    baseFragment: DeprecatedBaseFragment,
    coordinatorView: View,
    startLoading: Boolean = false,
    observer: Observer<T>
) {
    // The cast makes the fragment's lifecycle own the observation, so it ends when that lifecycle
    // is destroyed.
    observe(baseFragment as LifecycleOwner) {
        Timber.d("onResponse ${it.responseCode} for $it")
        if (it.responseCode == ResponseCode.LOADING) {
            if (it.responseCode == ResponseCode.LOADING && startLoading) {
                baseFragment.loading()
            }
            return@observe
        }

        // The flag is stored on the Response itself, so a value LiveData redelivers to this or a
        // new observer is handled only once.
        if (it.observed) {
            return@observe
        }

        it.observed = true

        baseFragment.stopLoading()
        // A SUCCESS carrying null data is treated as a failure.
        if (it.responseCode == ResponseCode.SUCCESS && it.data != null) {
            observer.onChanged(it.data!!)
        } else {
            Timber.e("Call failed with ${it.responseCode}")
            baseFragment.failureHandler(it, coordinatorView)
        }
    }
}

fun <T> LiveData<Response<T>>.onResponse(
    baseFragment: DeprecatedBaseFragment,
    startLoading: Boolean = false,
    observer: Observer<T>
) {
    observe(baseFragment as LifecycleOwner) {
        Timber.d("onResponse ${it.responseCode} for $it")
        if (it.responseCode == ResponseCode.LOADING) {
            if (it.responseCode == ResponseCode.LOADING && startLoading) {
                baseFragment.loading()
            }
            return@observe
        }

        if (it.observed) {
            return@observe
        }

        it.observed = true

        baseFragment.stopLoading()
        // Unlike the overload above, failures and null-data successes only stop loading.
        if (it.responseCode == ResponseCode.SUCCESS && it.data != null) {
            observer.onChanged(it.data!!)
        }
    }
}
