/*
 * Shows the workspace screen: a header with the current owner's name and avatar, three shortcut
 * rows (maintenance, training, feedback), profile and inbox buttons, and a notification badge.
 * initViews fills in fixed texts, icons and click handlers, which either navigate directly or call
 * WorkspaceViewModel. bindViews collects the view model's uiState and uiEvents and observes
 * currentOwner, so view model output drives the badge, links, toasts and the owner picker. The
 * picker is a SearchBlockSheetFragment passed to the activity-scoped DefaultViewModel, which shows
 * and dismisses it. Back presses pop this fragment's navigation stack before falling through to
 * the activity.
 */
package nl.quavinia.feature_workspace.ui.workspace

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewOutlineProvider
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.adapterdelegates.items.BlockListItem
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.loadImage
import nl.quavinia.core.sheets.search_blocks.SearchBlockSheetFragment
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.utils.ImageService
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.core.Owner
import nl.quavinia.feature_workspace.R
import nl.quavinia.feature_workspace.databinding.FragmentWorkspaceBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import nl.quavinia.core.R as CoreR

class WorkspaceFragment : BaseFragment() {

    override val layoutRes = R.layout.fragment_workspace
    /**
     * The binding is tied to the fragment's view, so it is only read inside view-lifecycle
     * callbacks.
     */
    private val binding: FragmentWorkspaceBinding by viewBinding()

    private val viewModel: WorkspaceViewModel by viewModel()
    /**
     * activityViewModel shares one DefaultViewModel with the host activity; here it only shows and
     * dismisses bottom sheets.
     */
    private val defaultViewModel: DefaultViewModel by activityViewModel()

    private val imageService: ImageService by inject()

    override fun initViews() {
        val viewBinding = binding
        // function() returns a lambda that is applied at once to the binding, setting fixed
        // content and listeners each time initViews runs.
        function()(viewBinding)
        // The callback is tied to viewLifecycleOwner, so it is removed with the view; passing true
        // makes it intercept back presses from the start.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object: OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Pop the inner navigation first; otherwise let the activity handle back
                if (findNavController().previousBackStackEntry != null) {
                    findNavController().popBackStack()
                } else {
                    // Disabling the callback before re-dispatching stops it from catching the same
                    // back press again and looping.
                    isEnabled = false
                    requireActivity().onBackPressed()
                }
            }
        })
    }

    private fun function(): (FragmentWorkspaceBinding) -> Unit {
        return { viewBinding ->
            viewBinding.ivAvatar.clipToOutline = true
            viewBinding.ivAvatar.outlineProvider = ViewOutlineProvider.BACKGROUND

            // This is the default title until currentOwner delivers a value; ownerObserver sets
            // the same text for a null owner.
            viewBinding.tvName.text = getString(R.string.workspace_personal)

            viewBinding.includeMaintenance.tvTitle.text =
                getString(R.string.workspace_maintenance)
            viewBinding.includeMaintenance.ivIcon.setImageResource(R.drawable.workspace_ic_maintenance)
            viewBinding.includeMaintenance.root.setOnClickListener {
                viewModel.openMaintenance()
            }

            viewBinding.includeTraining.tvTitle.text =
                getString(R.string.workspace_training)
            viewBinding.includeTraining.ivIcon.setImageResource(R.drawable.workspace_ic_training)
            viewBinding.includeTraining.root.setOnClickListener {
                viewModel.openTraining()
            }

            viewBinding.includeFeedback.tvTitle.text =
                getString(R.string.workspace_feedback)
            viewBinding.includeFeedback.ivIcon.setImageResource(R.drawable.workspace_ic_feedback)
            viewBinding.includeFeedback.root.setOnClickListener {
                viewModel.openFeedback()
            }

            viewBinding.btnProfile.setOnClickListener {
                findNavController().navigate(WorkspaceFragmentDirections.actionWorkspaceFragmentToProfileFragment())
            }

            // The owner list comes back as UIEvent.OpenOwnerBlocks and is shown by
            // showBlockDialog.
            viewBinding.clSelect.setOnClickListener {
                viewModel.openBlockOwners()
            }

            viewBinding.btnInbox.setOnClickListener {
                findNavController().navigate(WorkspaceFragmentDirections.actionWorkspaceFragmentToInboxFragment())
            }
        }
    }

    override fun bindViews() {
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            val viewBinding = binding
            // GONE rather than INVISIBLE means the badge takes no layout space when hidden; its
            // count text is still updated.
            viewBinding.tvNotificationsCount.visibility =
                if (uiState.notificationsVisible) View.VISIBLE else View.GONE
            viewBinding.tvNotificationsCount.text =
                uiState.notificationsCount.toString()
        }
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                is UIEvent.OpenLink -> openLink(getString(uiEvent.resId))
                is UIEvent.OpenOwnerBlocks -> showBlockDialog(uiEvent.items)
                is UIEvent.CloseDialog -> defaultViewModel.dismissSheet()
                is UIEvent.Message -> showToast(uiEvent.message)
            }
        }
        // The observer is tied to viewLifecycleOwner, so it detaches when the view is destroyed.
        viewModel.currentOwner.observe(viewLifecycleOwner, ownerObserver)
    }

    /**
     * A null owner resets the header to the personal label and clears the avatar image.
     */
    private val ownerObserver = Observer<Owner?> { owner ->
        if (owner == null) {
            binding.tvName.text =
                getString(R.string.workspace_personal)
            binding.ivAvatar.setImageDrawable(null)
        } else {
            binding.tvName.text = owner.name
            binding.ivAvatar.loadImage(
                owner.imageId,
                imageService,
                ContextCompat.getDrawable(requireContext(), CoreR.drawable.core_ic_profile)!!
            )
        }
    }

    private fun showBlockDialog(items: List<BlockListItem<Owner>>) {
        // Because dismissOnClick is false, picking an item only calls setOwner; the sheet closes
        // when the view model sends UIEvent.CloseDialog.
        val fragment = SearchBlockSheetFragment.Builder<Owner>()
            .title(getString(R.string.workspace_selectWorkspace))
            .items(items)
            .enableSearch(false)
            .onClick { viewModel.setOwner(it) }
            .showDoneButton(false)
            .dismissOnClick(false)
            .build()
        defaultViewModel.showSheet(fragment)
    }

    private fun openLink(url: String) {
        // ACTION_VIEW lets the system choose which app opens the URL.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }
}
