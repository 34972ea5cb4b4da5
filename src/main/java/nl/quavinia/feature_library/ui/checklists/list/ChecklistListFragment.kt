/*
 * Shows the library's checklist list screen by reusing the generic library list layout and
 * behaviour and filling in checklist-specific title and empty-state content. The base class's
 * create hook opens a sheet through the activity-scoped DefaultViewModel, and its open hook
 * navigates to the checklist details screen with the chosen id.
 */
package nl.quavinia.feature_library.ui.checklists.list

import androidx.navigation.fragment.findNavController
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import nl.quavinia.data.models.library.checklist.QuaviniaChecklist
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.ui.base.list.LibraryListFragment
import nl.quavinia.feature_library.ui.sheets.checklist.CreateChecklistSheetFragment
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChecklistListFragment : LibraryListFragment<QuaviniaChecklist>() {

    override val layoutRes = R.layout.fragment_library_list
    override val viewModel: ChecklistListViewModel by viewModel()
    /**
     * Scoped to the activity, so the sheet request goes to the view model shared with the hosting
     * activity rather than one owned by this fragment.
     */
    private val defaultViewModel by activityViewModel<DefaultViewModel>()

    override fun initViews() {
        super.initViews()
        binding.apply {
            tvTitle.text = getString(R.string.library_checklists)
            ivPlaceholder.setImageResource(R.drawable.library_placeholder_checklist)
            tvPlaceholder.setText(R.string.library_empty_checklists)
        }
    }

    override fun navigateCreate() {
        defaultViewModel.showSheet(CreateChecklistSheetFragment.newInstance())
    }

    /**
     * itemId is passed unchanged as the checklistId argument of the details destination.
     */
    override fun navigateOpen(itemId: String) {
        findNavController().navigate(
            ChecklistListFragmentDirections.actionChecklistListFragmentToChecklistDetailsFragment(
                itemId
            )
        )
    }
}
