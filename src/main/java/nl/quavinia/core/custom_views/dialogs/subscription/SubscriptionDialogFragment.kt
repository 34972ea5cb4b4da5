/*
 * Dialog that lists subscription items and lets the user send a contact email or close it. The
 * view model's state fills the list adapter and binds the button listeners, and its events dismiss
 * the dialog. The contact button opens a mail intent built from string resources before telling
 * the view model.
 */
package nl.quavinia.core.custom_views.dialogs.subscription

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import by.kirich1409.viewbindingdelegate.viewBinding

import nl.quavinia.core.R
import nl.quavinia.core.custom_views.dialogs.subscription.adapter.SubscriptionAdapter
import nl.quavinia.core.databinding.CoreDialogSubscriptionBinding
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubscriptionDialogFragment : BaseDialogFragment(
    layoutId = R.layout.core_dialog_subscription
) {

    private val binding by viewBinding<CoreDialogSubscriptionBinding>()

    private val viewModel by viewModel<SubscriptionViewModel>()

    /**
     * Created once per fragment and set on the list in initViews, so bindViews only pushes items
     * into it.
     */
    private val adapter = SubscriptionAdapter()

    override fun initViews() {
        super.initViews()
        binding.rvItems.adapter = adapter
    }

    override fun bindViews() {
        collectWithLifecycle(
            flow = viewModel.uiEvents,
            lifecycleOwner = viewLifecycleOwner
        ) { event ->
            when (event) {
                is UIEvent.Dismiss -> dismiss()
            }
        }

        collectWithLifecycle(
            flow = viewModel.uiState,
            lifecycleOwner = viewLifecycleOwner
        ) { uiState ->
            adapter.setItems(uiState.items)
            // Listeners are set again on each state emission, and setOnClickListener replaces the
            // old one, so only one runs per click.
            binding.btnContact.setOnClickListener {
                openContactEmail()
                // Runs even when no mail app exists, because openContactEmail catches that case.
                viewModel.onContactClick()
            }
            binding.btnClose.setOnClickListener {
                viewModel.onCloseClick()
            }
        }
    }

    private fun openContactEmail() {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getString(R.string.core_subscription_mail_to))
            putExtra(Intent.EXTRA_SUBJECT, getString(R.string.core_subscription_mail_subject))
            putExtra(Intent.EXTRA_TEXT, getString(R.string.core_subscription_mail_body))
        }
        try {
            startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            // No app can handle the intent, so a toast is shown instead of crashing.
            Toast.makeText(
                requireContext(),
                getString(R.string.core_subscription_mail_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    companion object {
        fun newInstance() = SubscriptionDialogFragment()
    }

}
