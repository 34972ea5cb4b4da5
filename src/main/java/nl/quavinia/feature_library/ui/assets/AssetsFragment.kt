/*
 * Shows the library's asset categories in a list and turns the user's choices into navigation.
 * initViews attaches the adapter to the RecyclerView and registers a back handler that is scoped
 * to the view lifecycle. bindViews then collects uiState to refill the adapter and uiEvents to
 * navigate to the battery, drone or equipment list. Taps go from the adapter to
 * viewModel.onEntitySelected; the fragment reacts only to what it collects back.
 */
package nl.quavinia.feature_library.ui.assets

import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import org.koin.androidx.viewmodel.ext.android.viewModel

import nl.quavinia.core.adapterdelegates.adapters.SearchAdapter
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_library.R
import nl.quavinia.feature_library.databinding.FragmentLibraryBinding
import nl.quavinia.feature_library.model.LibraryEntity

class AssetsFragment : BaseFragment() {
  override val layoutRes = R.layout.fragment_library
  /**
   * CreateMethod.BIND binds to the view already inflated from layoutRes instead of inflating a new
   * one.
   */
  private val binding: FragmentLibraryBinding by viewBinding(CreateMethod.BIND)
  private val viewModel: AssetsViewModel by viewModel()
  private val adapter = SearchAdapter<LibraryEntity> { viewModel.onEntitySelected(it) }

  override fun initViews() {
    binding.apply {
      tvTitle.text = getString(R.string.assets_title)
      rvItems.adapter = adapter
    }

    // When there is no earlier back-stack entry, the callback disables itself before
    // re-dispatching. This lets the next handler or the activity default take the press, instead
    // of the press coming back into this callback.
    val backCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        if (findNavController().previousBackStackEntry != null) {
          findNavController().popBackStack()
        } else {
          isEnabled = false
          requireActivity().onBackPressed()
        }
      }
    }

    // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
    // recreated view does not stack extra handlers.
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backCallback)

  }

  override fun bindViews() {

    viewModel.uiEvents.collectWithLifecycle(viewLifecycleOwner) { event ->
      when (event) {
        is UIEvent.Navigation.Batteries -> {
          findNavController().navigate(AssetsFragmentDirections.actionAssetsFragmentToBatteriesListFragment())
        }

        is UIEvent.Navigation.Drones -> {
          findNavController().navigate(AssetsFragmentDirections.actionAssetsFragmentToDroneListFragment())
        }

        is UIEvent.Navigation.Eqiupment -> {
          findNavController().navigate(AssetsFragmentDirections.actionAssetsFragmentToEquipmentListFragment())
        }
      }
    }

    viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) {
      // Each state emission passes the full listItems to the adapter.
      adapter.setItems(it.listItems)
    }
  }

}
