/*
 * Base fragment that inflates the subclass's layoutRes, then runs initViews and bindViews and
 * applies the keep-screen-on window flag once the view exists. It also bundles permission
 * requests, toasts, a child sheet helper, a subscription dialog and the VPN start and stop path.
 * prepareSecure asks the system for VPN consent, and either existing consent or an OK result from
 * secureLauncher leads to startVpn, while stopSecure sends a local "STOP" broadcast.
 */
package nl.quavinia.core.ui_defaults

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.VpnService
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import nl.quavinia.core.custom_views.dialogs.subscription.SubscriptionDialogFragment
import nl.quavinia.core.sheets.BaseSheetFragment
import secure_data.core.SecureService
import timber.log.Timber

abstract class BaseFragment : Fragment() {
    companion object {
        fun isStoreFlavor(): Boolean {
            return false
        }

        fun isDebugFlavor(): Boolean {
            return false
        }
    }

    abstract val layoutRes: Int
    protected var keepScreenOn: Boolean = false

    protected val permissionsRequestCode = 4123

    /**
     * Registered in a property initializer so it exists before the fragment is created, as the
     * Activity Result API requires; a cancelled consent dialog leaves the service unstarted.
     */
    private val secureLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            startVpn()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("${this.javaClass.name} onCreateView")
        return inflater.inflate(layoutRes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        bindViews()
        // Both branches matter because the flag lives on the shared activity window: a fragment
        // with keepScreenOn false clears a flag that an earlier fragment may have set. Subclasses
        // must set keepScreenOn before onViewCreated runs.
        if (keepScreenOn) {
            activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    open fun initViews() {}
    open fun bindViews() {}

    open fun handleLoadingState(isLoading: Boolean) {}

    fun getStringOrNull(@StringRes stringRes: Int? = null): String? = stringRes?.let { getString(it) }

    fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(@StringRes resId: Int) {
        Toast.makeText(requireContext(), getString(resId), Toast.LENGTH_SHORT).show()
    }

    protected fun requestPermissionsViaActivityResult(launcher: ActivityResultLauncher<Array<String>>, permissions: List<String>) {
        launcher.launch(permissions.toTypedArray())
    }

    /**
     * Returns false when nothing is missing, including for an empty list, and true only when a
     * request was sent. The answer arrives at the activity's onRequestPermissionsResult with
     * permissionsRequestCode, because the request goes through requireActivity().
     */
    protected fun requestPermissions(permissions: List<String>): Boolean {
        val notGrantedPermissions = arrayListOf<String>()
        for (permission in permissions) {
            if (ActivityCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions += permission
            }
        }

        Timber.d("Not granted permissions:$notGrantedPermissions")

        if (notGrantedPermissions.isEmpty()) {
            return false
        }

        ActivityCompat.requestPermissions(
            requireActivity(),
            notGrantedPermissions.toTypedArray(),
            permissionsRequestCode
        )

        return true
    }

    protected fun prepareSecure() {
        if (isStoreFlavor()) {
            return
        }

        // VpnService.prepare returns null when this app already holds VPN consent, otherwise an
        // Intent for the system consent screen.
        val secureOk = VpnService.prepare(requireContext())

        if (secureOk == null) {
            startVpn()
        } else {
            secureLauncher.launch(secureOk)
        }
    }

    fun stopSecure() {
        if (isStoreFlavor()) {
            return
        }

        // Only receivers registered with LocalBroadcastManager for this action in this process
        // receive it.
        val service = Intent("STOP")
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(service)
    }

    fun showSubscriptionDialog() {
        val dialog = SubscriptionDialogFragment.newInstance()

        dialog.show(
            childFragmentManager,
            "Subscriptions"
        )
    }

    private fun startVpn() {
        val intent = Intent(requireContext(), SecureService::class.java)
        activity?.startService(intent)

        val wifi = requireContext().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val ip = wifi.dhcpInfo

        // dhcpInfo.gateway is an IPv4 address packed into an int, which formatIpAddress turns into
        // dotted form for the log.
        val gateway = Formatter.formatIpAddress(ip.gateway)
        Timber.i("Got the router ip: $gateway")
    }

    /**
     * Unlike the activity helper, the tag and back-stack name come from className, and the child
     * fragment manager ties the sheet to this fragment.
     */
    protected fun showSheetFragment(sheetFragment: BaseSheetFragment, containerId: Int, className: String) {
        childFragmentManager
            .beginTransaction()
            .replace(containerId, sheetFragment, className)
            .addToBackStack(className)
            .commit()
    }
}
