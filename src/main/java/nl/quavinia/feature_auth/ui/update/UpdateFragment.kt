/*
 * Shows the update screen. Its button opens the app download address from the core string
 * resources in whichever app can view that link.
 */
package nl.quavinia.feature_auth.ui.update

import android.content.Intent
import android.net.Uri

import by.kirich1409.viewbindingdelegate.viewBinding

import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.databinding.FragmentUpdateBinding

internal class UpdateFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_update

    private val binding: FragmentUpdateBinding by viewBinding()

    override fun initViews() {
        binding.btnUpdate.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // Uri.parse does not validate the address, so whatever the string resource holds is
            // passed on as it stands.
            intent.data = Uri.parse(getString(nl.quavinia.core.R.string.core_download_app_url))
            startActivity(intent)
        }
    }
}
