/*
 * Base screen for editing one library entity, where subclasses supply the add-icon drawable and
 * the view model. initViews wires the buttons, the field list and the avatar picker, and bindViews
 * then collects one-off events and the UI state before loading the item named by the "id"
 * argument. Field edits go to viewModel.updateField, and saving passes the content resolver and
 * the avatar's URI to viewModel.update.
 */
package nl.quavinia.feature_library.ui.base.update

import androidx.annotation.DrawableRes
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import nl.quavinia.core.custom_views.avatar_deprecated.AvatarFragment
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.utils.setOnThrottleClickListener
import nl.quavinia.data.models.library.LibraryEntity
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.databinding.FragmentLibraryUpdateBinding
import nl.quavinia.feature_library.ui.base.update.adapter.UpdateAdapter

/**
 * Abstract class for Library update fragments.
 * Is used to implement the basic actions such as updating a specific field of the item
 * or updating the image of the item.
 */
abstract class LibraryUpdateFragment<T : LibraryEntity>
    : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_library_update
    protected val binding: FragmentLibraryUpdateBinding by viewBinding(CreateMethod.BIND)
    private lateinit var avatarFragment: AvatarFragment
    /**
     * The lambda reads viewModel only when a field changes, so building the adapter here does not
     * touch the abstract property during construction.
     */
    private val updateAdapter =
        UpdateAdapter { value, field ->
            viewModel.updateField(value, field)
        }

    @get:DrawableRes
    abstract val addIconRes: Int

    abstract val viewModel: LibraryUpdateViewModel<T>

    override fun initViews() {
        binding.apply {
            btnBack.setOnClickListener { viewModel.navigatePop() }
            // When the fragment is detached, activity is null, so update receives a null resolver.
            btnSave.setOnThrottleClickListener { viewModel.update(activity?.contentResolver, avatarFragment.getUri()) }
            binding.rvItems.adapter = updateAdapter

            // The uiState collector and the save click both read this lateinit field, so it must
            // be set before bindViews runs.
            avatarFragment = binding.avatar.getFragment()
            avatarFragment.setPlaceholder(addIconRes)
        }
    }

    override fun bindViews() {
        viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { uiEvent ->
            when (uiEvent) {
                is UIEvent.Navigation.Pop -> findNavController().popBackStack()
                is UIEvent.ItemLoaded -> updateAdapter.setItems(uiEvent.listItems)
                is UIEvent.Message -> showToast(uiEvent.messageRes)
            }
        }

        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { uiState ->
            handleLoadingState(uiState.isLoading)
            avatarFragment.showImageId(uiState.image)
            updateAdapter.setItems(uiState.listItems)
        }

        // A missing "id" argument reaches load as null, but a missing arguments bundle makes
        // requireArguments throw.
        viewModel.load(requireArguments().getString("id"))
    }

    override fun handleLoadingState(isLoading: Boolean) {
        super.handleLoadingState(isLoading)
        binding.apply { btnSave.setIsLoading(isLoading) }
    }

}
