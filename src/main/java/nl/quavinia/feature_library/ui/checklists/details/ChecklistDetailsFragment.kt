/*
 * Shows one checklist's items in a list that can be reordered by dragging and trimmed by swiping,
 * and passes every user action to ChecklistDetailsViewModel. The view model answers through two
 * flows: uiState carries the title, items and loading flag, and uiEvents carries one-off actions
 * such as opening a sheet, a dialog or the popup menu, or popping navigation. initViews starts
 * observing the checklist by the id from the navigation arguments and wires up the list and
 * buttons. bindViews then collects both flows for the view's lifecycle. Sheets are shown through
 * the activity-scoped DefaultViewModel, and observation is cancelled in onDetach.
 */
package nl.quavinia.feature_library.ui.checklists.details

import android.widget.PopupMenu
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.custom_views.dialogs.confirm.ConfirmDialogBuilder
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.toPx
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.utils.RecyclerViewMargin
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.databinding.FragmentLibraryChecklistDetailsBinding
import nl.quavinia.feature_library.ui.checklists.details.adapter.ChecklistDetailsAdapter
import nl.quavinia.feature_library.ui.checklists.details.adapter.ChecklistItemTouchHelperCallback
import nl.quavinia.feature_library.ui.sheets.checklist.CreateChecklistSheetFragment
import nl.quavinia.feature_library.ui.sheets.checklist_item.CreateChecklistItemSheetFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class ChecklistDetailsFragment : BaseFragment() {
    private val binding by viewBinding<FragmentLibraryChecklistDetailsBinding>(CreateMethod.BIND)

    override val layoutRes: Int
        get() = R.layout.fragment_library_checklist_details

    private val viewModel by viewModel<ChecklistDetailsViewModel>()
    private val args by navArgs<ChecklistDetailsFragmentArgs>()

    private val defaultViewModel by activityViewModel<DefaultViewModel>()

    /**
     * The adapter lives as long as the fragment instance. Its callbacks pass a tapped item, the
     * reordered list after each move, drop completion and the index of a swiped item to the view
     * model.
     */
    private val adapter = ChecklistDetailsAdapter(
        onItemClickListener = { item -> viewModel.openChecklistItem(item) },
        onItemMoved = { newList -> viewModel.onItemMoved(newList) },
        onItemDrop = { viewModel.onItemDrop() },
        onItemDismissed = { index -> viewModel.deleteItem(index) }
    )

    /**
     * The touch callback wraps this same adapter, so drags and swipes caught by ItemTouchHelper
     * reach the adapter callbacks above.
     */
    private val touchHelperCallback = ChecklistItemTouchHelperCallback(adapter)

    override fun initViews() {
        super.initViews()

        with(binding) {

            // Observation starts here with the id from the navigation arguments and is stopped
            // only in onDetach.
            viewModel.observeItemById(args.checklistId)

            // The 16 dp item spacing is converted to whole pixels for the decoration.
            rvItems.addItemDecoration(RecyclerViewMargin(requireContext().toPx(16).toInt()))
            rvItems.adapter = adapter
            ItemTouchHelper(touchHelperCallback).attachToRecyclerView(rvItems)

            // Passes no item, unlike a row tap, which passes that row's item to the same method.
            btnAdd.setOnClickListener { viewModel.openChecklistItem(null) }

            btnBack.setOnClickListener { viewModel.navigationPop() }

            btnMenu.setOnClickListener { viewModel.openMenu() }

            ivPlaceholder.setImageResource(R.drawable.library_placeholder_checklist)
            tvPlaceholder.setText(R.string.library_empty_checklist_items)
        }
    }

    override fun bindViews() {
        super.bindViews()

        with(binding) {
            viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->

                tvTitle.text = state.title

                // Every state emission replaces the adapter's whole item list.
                adapter.setItems(state.items)

                // The placeholder shows only once loading has finished and the list is still
                // empty, so it stays hidden while the shimmer is showing.
                llPlaceholder.isVisible = state.items.isEmpty() && !state.isLoading

                handleLoadingState(state.isLoading)

            }

            viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
                when (event) {
                    is ChecklistDetailsUIEvent.OpenChecklistItem -> {
                        // The callback given to newInstance is empty, so nothing happens here when
                        // the sheet finishes. The sheet itself is shown by the activity-level view
                        // model.
                        CreateChecklistItemSheetFragment.newInstance(
                            event.checklistItem,
                            event.checklist
                        ) {}.let { defaultViewModel.showSheet(it) }
                    }
                    is ChecklistDetailsUIEvent.Navigation.Pop -> findNavController().popBackStack()
                    is ChecklistDetailsUIEvent.OpenMenu -> openMenu()
                    is ChecklistDetailsUIEvent.OpenArchiveDialog ->
                        showArchiveDialog(R.string.library_checklist)

                    is ChecklistDetailsUIEvent.OpenEditDialog -> showEditDialog(event.checklist)
                }
            }
        }
    }

    override fun handleLoadingState(isLoading: Boolean) {
        super.handleLoadingState(isLoading)

        // Both the animation and the visibility follow the loading flag, so the shimmer never runs
        // while it is hidden.
        with(binding.shimmer) {
            if (isLoading) {
                startShimmer()
            } else {
                stopShimmer()
            }
            isVisible = isLoading
        }
    }

    private fun openMenu() {
        val popupMenu = PopupMenu(context, binding.btnMenu).apply {
            inflate(R.menu.entity_menu)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menu_archive -> viewModel.openArchiveDialog()
                    R.id.menu_edit -> viewModel.openEditDialog()
                }
                // Returning true marks every click as handled, including ids that match neither
                // branch.
                true
            }

            // The archive entry is disabled rather than hidden. It is checked again each time the
            // menu opens.
            menu.findItem(R.id.menu_archive).isEnabled = viewModel.isDeleteAvailable

            show()
        }
    }

    /**
     * The type name is lowercased with Locale.ROOT, so the title does not depend on the device
     * locale's casing rules. Confirming only calls archive on the view model.
     */
    private fun showArchiveDialog(@StringRes itemTypeRes: Int) {
        ConfirmDialogBuilder()
            .title(getString(R.string.library_archive_title, getString(itemTypeRes).lowercase(Locale.ROOT)))
            .desc(getString(R.string.library_archive_desc))
            .confirmText(getString(nl.quavinia.core.R.string.core_archive))
            .confirmBgTint(nl.quavinia.core.R.color.core_danger)
            .onConfirm { viewModel.archive() }
            .build()
            .show(childFragmentManager, "Archive")
    }

    private fun showEditDialog(checklist: QuaviniaChecklist) {
        defaultViewModel.showSheet(CreateChecklistSheetFragment.newInstance(checklist))
    }

    override fun onDetach() {
        super.onDetach()

        // Ends the observation that initViews started.
        viewModel.cancelObserving()
    }
}
