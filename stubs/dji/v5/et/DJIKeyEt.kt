// Stand-in for the drone SDK: Kotlin shorthands for reading, writing, acting on and listening to keys.
@file:JvmName("DJIKeyEtKt")

package dji.v5.et

import dji.sdk.keyvalue.key.DJIKey
import dji.v5.common.callback.CommonCallbacks
import dji.v5.common.error.IDJIError
import dji.v5.manager.KeyManager

/**
 * Gives null for every key through the KeyManager stub; the SDK returns the aircraft's cached
 * value.
 */
fun <R> DJIKey<R>.get(): R? = KeyManager.getInstance().getValue(this)

fun <R> DJIKey<R>.get(defaultValue: R): R = KeyManager.getInstance().getValue(this, defaultValue)

/**
 * As with set and action, onFailure gets NoAircraftError at once and onSuccess never runs; the SDK
 * asks the aircraft.
 */
fun <R> DJIKey<R>.get(onSuccess: (R?) -> Unit, onFailure: (IDJIError) -> Unit = {}) {
    KeyManager.getInstance().getValue(this, object : CommonCallbacks.CompletionCallbackWithParam<R> {
        override fun onSuccess(t: R?) = onSuccess.invoke(t)

        override fun onFailure(error: IDJIError) = onFailure.invoke(error)
    })
}

fun <P> DJIKey<P>.set(value: P, onSuccess: () -> Unit = {}, onFailure: (IDJIError) -> Unit = {}) {
    KeyManager.getInstance().setValue(this, value, object : CommonCallbacks.CompletionCallback {
        override fun onSuccess() = onSuccess.invoke()

        override fun onFailure(error: IDJIError) = onFailure.invoke(error)
    })
}

fun <R> DJIKey.ActionKey<*, R>.action(onSuccess: (R?) -> Unit = {}, onFailure: (IDJIError) -> Unit = {}) {
    KeyManager.getInstance().performAction(this, resultCallback(onSuccess, onFailure))
}

fun <P, R> DJIKey.ActionKey<P, R>.action(param: P, onSuccess: (R?) -> Unit = {}, onFailure: (IDJIError) -> Unit = {}) {
    KeyManager.getInstance().performAction(this, param, resultCallback(onSuccess, onFailure))
}

/**
 * The old value is dropped: onChange gets only the new one.
 */
fun <R> DJIKey<R>.listen(holder: Any, getOnce: Boolean = false, onChange: (R?) -> Unit) {
    KeyManager.getInstance().listen(this, holder, getOnce) { _, newValue -> onChange(newValue) }
}

fun <R> DJIKey<R>.cancelListen(holder: Any) {
    KeyManager.getInstance().cancelListen(this, holder)
}

fun <R> DJIKey<R>.cancelListen() {
    KeyManager.getInstance().cancelListen(this)
}

private fun <R> resultCallback(onSuccess: (R?) -> Unit, onFailure: (IDJIError) -> Unit) =
    object : CommonCallbacks.CompletionCallbackWithParam<R> {
        override fun onSuccess(t: R?) = onSuccess.invoke(t)

        override fun onFailure(error: IDJIError) = onFailure.invoke(error)
    }
