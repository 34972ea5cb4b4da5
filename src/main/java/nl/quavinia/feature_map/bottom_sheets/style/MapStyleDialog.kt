/*
 * Bottom sheet for picking one of four map themes and switching layer toggles. newInstance stores
 * its arguments in a local UIState. initViews hands that state to MapStyleViewModel.init and reads
 * the view model's state back, and previews and the starting highlight are then built from it.
 * bindViews collects the view model's state flow, refreshes the toggle list and rebinds each theme
 * image's click handler with the theme selected at that moment.
 */
package nl.quavinia.feature_map.bottom_sheets.style

import android.widget.ImageView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.extensions.collectWithLifecycle
import nl.quavinia.core.extensions.loadImage
import nl.quavinia.core.extensions.setBackground
import nl.quavinia.core.sheets.BaseSheetFragment
import nl.quavinia.data.models.airspace.styles.QuaviniaMapTheme
import nl.quavinia.data.models.airspace.styles.LayerToggle
import nl.quavinia.data.models.airspace.styles.MapStyle
import nl.quavinia.feature_map.R
import nl.quavinia.feature_map.bottom_sheets.style.adapter.TogglesAdapter
import nl.quavinia.feature_map.databinding.MapBottomSheetStyleBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

internal class MapStyleDialog : BaseSheetFragment(R.layout.map_bottom_sheet_style) {
    override val classTag = "MapStyleDialog"
    private val binding: MapBottomSheetStyleBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: MapStyleViewModel by viewModel()

    /**
     * Starts as the newInstance arguments; from initViews on it mirrors the view model's latest
     * state, which loadPreview and the highlight step read.
     */
    private var uiState: UIState = UIState()
    private var adapter: TogglesAdapter? = null

    override fun initViews() {
        val behavior = BottomSheetBehavior.from(binding.layoutContent)
        this.behavior = behavior
        bgMask = binding.vBgMask
        super.initViews()

        binding.apply {
            btnClose.setOnClickListener { dismiss() }

            // The local copy is given to the view model, then replaced by the view model's own
            // state, so later steps use what the view model holds.
            this@MapStyleDialog.viewModel.init(uiState)
            uiState = this@MapStyleDialog.viewModel.uiState.value

            adapter = TogglesAdapter { toggle ->
                this@MapStyleDialog.viewModel.selectToggle(toggle)
            }

            rvItems.adapter = adapter

            // Must run after uiState is read back, because the previews and the starting highlight
            // come from it.
            setupMapStyles(binding = binding)
        }
    }

    private fun setupMapStyles(binding: MapBottomSheetStyleBinding) {
        binding.apply {
            loadPreview(ivLight, QuaviniaMapTheme.Light.value)
            loadPreview(ivSatellite, QuaviniaMapTheme.Satellite.value)
            loadPreview(ivDark, QuaviniaMapTheme.Dark.value)
            loadPreview(ivTopo, QuaviniaMapTheme.Topo.value)

            // Only the image for the starting theme gets the highlight background; any other theme
            // leaves all four images plain.
            when (uiState.selectedStyle) {
                QuaviniaMapTheme.Light -> ivLight.setBackground(R.drawable.bg_map_style)
                QuaviniaMapTheme.Dark -> ivDark.setBackground(R.drawable.bg_map_style)
                QuaviniaMapTheme.Topo -> ivTopo.setBackground(R.drawable.bg_map_style)
                QuaviniaMapTheme.Satellite -> ivSatellite.setBackground(R.drawable.bg_map_style)
                else -> {}
            }
            // Sends the starting theme to the view model, the same call a tap on that image makes.
            this@MapStyleDialog.viewModel.selectStyle(uiState.selectedStyle)
        }
    }

    override fun bindViews() {
        viewModel.uiState.collectWithLifecycle(viewLifecycleOwner) { state ->
            uiState = state
            // mapToggles turns the raw LayerToggle list into adapter rows on every emission.
            adapter?.setItems(viewModel.mapToggles(state.toggles))

            binding.apply {
                // Listeners are replaced on every emission so each one captures the currently
                // selected theme, which decides which old highlight a tap clears.
                setupStyleImgClickListener(
                    binding = binding,
                    ivLight,
                    QuaviniaMapTheme.Light,
                    state.selectedStyle
                )
                setupStyleImgClickListener(
                    binding = binding,
                    ivDark,
                    QuaviniaMapTheme.Dark,
                    state.selectedStyle
                )
                setupStyleImgClickListener(
                    binding = binding,
                    ivSatellite,
                    QuaviniaMapTheme.Satellite,
                    state.selectedStyle
                )
                setupStyleImgClickListener(
                    binding = binding,
                    ivTopo,
                    QuaviniaMapTheme.Topo,
                    state.selectedStyle
                )
            }
        }
    }

    private fun setupStyleImgClickListener(
        binding: MapBottomSheetStyleBinding,
        imageView: ImageView,
        onClickTheme: QuaviniaMapTheme,
        selectedTheme: QuaviniaMapTheme,
    ) {
        imageView.setOnClickListener {
            // Image tags are compared with lowercase theme names (Dark gives "dark"), so tapping
            // the already selected image skips the clearing step.
            val tag = imageView.tag.toString()
            // only clear previous bg if it is not the same
            if (tag != selectedTheme.name.lowercase()) {
                // If no child of llStyles carries the selected theme's tag, the failure is caught
                // and logged, and the tapped image is still highlighted and selected.
                try {
                    binding.llStyles.findViewWithTag<ImageView>(selectedTheme.name.lowercase())
                        .setBackground(null)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                    Timber.d("$classTag:: No image view found with tag ${selectedTheme.name.lowercase()}")
                }
            }
            imageView.setBackground(R.drawable.bg_map_style)
            viewModel.selectStyle(onClickTheme)
        }
    }

    /**
     * Lets the host push a new toggle list after creation; it goes through the view model rather
     * than straight to the adapter.
     */
    fun setItems(items: List<LayerToggle>) {
        viewModel.updateToggles(items)
    }

    private fun loadPreview(imageView: ImageView, style: String) {
        // style is matched against the lowercase theme name, so a value in any other case finds
        // nothing and the image keeps no preview.
        val mapStyle = uiState.styles.firstOrNull { it.mapTheme.name.lowercase() == style }
        mapStyle?.let { imageView.loadImage(it.previewUrl, null, null) }
    }

    companion object {
        fun newInstance(
            styles: List<MapStyle>,
            items: List<LayerToggle>,
            selectedStyle: QuaviniaMapTheme,
            onStyleSelected: (style: QuaviniaMapTheme) -> Unit,
            onToggleChecked: (toggle: LayerToggle) -> Unit
        ): MapStyleDialog = MapStyleDialog().apply {
            // The arguments live in this plain field rather than a Bundle, and reach the view
            // model only when initViews runs.
            uiState = UIState(
                toggles = items,
                styles = styles,
                selectedStyle = selectedStyle,
                onStyleSelected = onStyleSelected,
                onToggleChecked = onToggleChecked
            )
        }
    }
}
