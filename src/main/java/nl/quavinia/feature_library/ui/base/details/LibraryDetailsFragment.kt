/*
 * Shared base for library item detail screens, typed by the entity T. Subclasses supply the view
 * model, the placeholder image and the edit navigation. The base wires the back and menu buttons
 * to the view model, starts observing the item named by the "id" argument, and renders uiState
 * into the title, avatar and details list. The view model answers user actions with
 * LibraryDetailsUIEvent values, which this fragment turns into navigation, the popup menu, the
 * archive dialog or toasts.
 */
package nl.quavinia.feature_library.ui.base.details

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import android.widget.PopupMenu
import nl.quavinia.core.R as CoreR
import nl.quavinia.core.custom_views.dialogs.confirm.ConfirmDialogBuilder
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.loadImage
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.data.models.library.LibraryEntity
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.databinding.FragmentLibraryDetailsBinding
import nl.quavinia.feature_library.ui.base.details.adapter.DetailsAdapter

abstract class LibraryDetailsFragment<T : LibraryEntity> : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_library_details

    abstract val viewModel: LibraryDetailsViewModel<T>

    protected val binding: FragmentLibraryDetailsBinding by viewBinding(CreateMethod.BIND)

    private var adapter: DetailsAdapter? = null

    @get:DrawableRes
    abstract val imagePlaceholder: Int

    override fun initViews() {
        adapter = DetailsAdapter(requireContext())
        with(binding) {
            btnBack.setOnClickListener {
                viewModel.navigatePop()
            }
            btnMenu.setOnClickListener {
                viewModel.openMenu()
            }
            rvItems.adapter = adapter

            // Shows the subclass placeholder until the state collector loads an image over it.
            ivAvatar.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), imagePlaceholder)
            )
        }
        // requireArguments throws when the fragment was opened without arguments; a missing "id"
        // key passes null on to the view model.
        viewModel.observeItemById(requireArguments().getString("id"))
    }

    override fun bindViews() {
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) {
            // Edit first cancels item observation in the view model, then calls the subclass
            // navigateEdit; every other event maps straight to one UI action.
            when (it) {
                is LibraryDetailsUIEvent.Navigation.Pop -> findNavController().popBackStack()
                is LibraryDetailsUIEvent.Navigation.Edit -> {
                    viewModel.cancelObserving()
                    navigateEdit()
                }

                is LibraryDetailsUIEvent.ShowArchiveDialog -> showArchiveDialog(it.itemTypeRes)
                is LibraryDetailsUIEvent.OpenMenu -> openMenu()
                is LibraryDetailsUIEvent.Message -> showToast(it.messageRes)
            }
        }
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) {
            with(binding) {
                // A null item clears the title, and a null image reaches loadImage as an empty
                // string.
                tvTitle.text = it.item?.name
                adapter?.setItems(it.listItems)
                ivAvatar.loadImage(it.image ?: "", null, null)
            }
        }
    }

    abstract fun navigateEdit()

    /**
     * Menu clicks only call back into the view model, which decides which event to emit; returning
     * true marks every click as handled.
     */
    private fun openMenu() {
        val menu = PopupMenu(context, binding.btnMenu)
        menu.inflate(R.menu.entity_menu)

        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.menu_archive -> viewModel.openArchiveDialog()
                R.id.menu_edit -> viewModel.navigateEdit()
            }
            true
        }
        // The archive entry is enabled only while the view model reports isDeleteAvailable,
        // checked each time the menu opens.
        menu.menu.findItem(R.id.menu_archive).isEnabled = viewModel.isDeleteAvailable
        menu.show()
    }

    /**
     * The title formats library_archive_title with the lowercased item type name, so a type string
     * "Drone" becomes "drone". Only confirming calls archive; dismissing the dialog does nothing
     * here.
     */
    private fun showArchiveDialog(@StringRes itemTypeRes: Int) {
        ConfirmDialogBuilder()
            .title(
                getString(
                    R.string.library_archive_title,
                    getString(itemTypeRes).lowercase()
                )
            )
            .desc(getString(R.string.library_archive_desc))
            .confirmText(getString(CoreR.string.core_archive))
            .confirmBgTint(CoreR.color.core_danger)
            .onConfirm {
                viewModel.archive()
            }
            .build()
            .show(childFragmentManager, "Archive")
    }
}
