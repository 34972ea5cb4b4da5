/*
 * Shows an update prompt as a bottom sheet: the update button opens the download address in a
 * browser, and the other two buttons dismiss it. The callback passed to newInstance is stored on
 * the fragment, then handed to the view model during initViews. On dismissal the sheet collapses
 * and the callback held by the view model runs, so it still works after the fragment is recreated.
 */
package nl.quavinia.feature_auth.views.update_app

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.R as CoreR
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.databinding.AuthSheetUpdateAppBinding

class UpdateAppSheetFragment : BaseSheetFragment(R.layout.auth_sheet_update_app) {

    override val classTag = "UpdateDialog"
    private val viewModel: UpdateAppViewModel by viewModels()
    private val binding: AuthSheetUpdateAppBinding by viewBinding()

    private var initDismissCallback: (() -> Unit)? = null

    override fun initViews() {
        behavior = BottomSheetBehavior.from(binding.clContent)
        bgMask = binding.vBgMask

        super.initViews()

        binding.btnUpdate.setOnClickListener { openBrowser(getString(CoreR.string.core_download_app_url)) }
        binding.btnDismiss.setOnClickListener { dismiss() }
        binding.btnClose.setOnClickListener { dismiss() }
        // Null after recreation, because only newInstance sets this field; the view model then
        // still holds the callback from the first setup.
        initDismissCallback?.let { viewModel.setup(it) }

        // Reads the callback from the view model rather than the fragment field, so recreation
        // does not lose it.
        onDismiss = {
            behavior?.state = BottomSheetBehavior.STATE_COLLAPSED
            viewModel.dismissCallback()
        }
    }

    private fun openBrowser(url: String) {
        val browserIntent = Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(url) }
        startActivity(browserIntent)
    }

    companion object {

        fun newInstance(dismissCallback: () -> Unit): UpdateAppSheetFragment {
            return UpdateAppSheetFragment().apply { initDismissCallback = dismissCallback }
        }
    }
}
