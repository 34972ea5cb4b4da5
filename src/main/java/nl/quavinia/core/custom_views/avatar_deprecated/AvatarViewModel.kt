/*
 * Holds the avatar's picked image URI, wrapped in Response, as LiveData that the fragment
 * observes, along with a clickable flag.
 */
package nl.quavinia.core.custom_views.avatar_deprecated

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import nl.quavinia.data.models.core.Response

class AvatarViewModel: ViewModel() {

    private val _uri = MutableLiveData<Response<Uri>>()
    private val _clickable = MutableLiveData<Boolean>(false)

    val uri: LiveData<Response<Uri>> = _uri

    fun setUri(path:Uri) {
        // LiveData.setValue must run on the main thread; the fragment calls this from its
        // activity-result callback.
        _uri.value = Response(path)
    }

    fun setClickable(enabled: Boolean) {
        _clickable.value = enabled
    }
}
