/*
 * Older base fragment with toasts, snackbars, a loading flag, permission requests and the VPN
 * start and stop path. VPN consent uses startActivityForResult with request code 666. When consent
 * already exists, prepareSecure calls onActivityResult directly with RESULT_OK, so both routes
 * reach the same service start.
 */
package nl.quavinia.core.ui_defaults

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.snackbar.Snackbar
import nl.quavinia.data.R
import nl.quavinia.data.models.core.Response
import nl.quavinia.data.utils.ResponseCodeUtils
import secure_data.core.SecureService

@Deprecated("Use BaseFragment to use view binding delegate")
abstract class DeprecatedBaseFragment : Fragment() {

    private val permissionsRequestCode = 5893
    protected var isLoading: Boolean = false

    protected fun toast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    protected fun toast(@StringRes resId: Int) {
        Toast.makeText(requireContext(), getString(resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns false when every permission is already granted and true when a request was sent.
     */
    protected fun requestPermissions(permissions: List<String>): Boolean {
        val notGrantedPermissions = arrayListOf<String>()
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions += permission
            }
        }

        if (notGrantedPermissions.isEmpty()) {
            return false
        }

        // Asked through the fragment, so its own onRequestPermissionsResult gets the answer.
        requestPermissions(
            notGrantedPermissions.toTypedArray(),
            permissionsRequestCode
        )

        return true
    }

    protected fun snackbar(view: View, text: String) {
        Snackbar.make(view, text, Snackbar.LENGTH_SHORT).show()
    }

    protected fun snackbar(view: View, @StringRes textId: Int) {
        Snackbar.make(view, textId, Snackbar.LENGTH_SHORT).show()
    }

    /**
     * loading and stopLoading only flip isLoading, so overrides should call super to keep the flag
     * in step.
     */
    open fun loading() {
        isLoading = true
    }

    open fun stopLoading() {
        isLoading = false
    }

    /**
     * Any result other than ResponseCodeUtils.unknownError is shown as it is. The unknown case
     * falls back to the data_error_unknown string.
     */
    fun failureHandler(response: Response<*>, view: View) {
        val error = ResponseCodeUtils.toError(response)
        if (error != ResponseCodeUtils.unknownError) {
            snackbar(view, error)
        } else {
            snackbar(view, R.string.data_error_unknown)
        }
    }

    protected fun prepareSecure() {
        val secureOk = VpnService.prepare(requireContext())

        if (secureOk != null) {
            startActivityForResult(secureOk, 666)
        } else {
            onActivityResult(666, Activity.RESULT_OK, null)
        }
    }

    protected fun stopSecure() {
        val service = Intent("STOP")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(service)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Both checks are needed: only code 666 is the VPN consent, and a cancelled consent comes
        // back with a non-OK result.
        if (resultCode == Activity.RESULT_OK && requestCode == 666) {
            val intent = Intent(requireContext(), SecureService::class.java)
            activity?.startService(intent)
        }
    }

    /**
     * Exposes the private request code so subclasses can match it in onRequestPermissionsResult.
     */
    protected fun getPermissionsRequestCode(): Int {
        return permissionsRequestCode
    }
}
