/*
 * A map screen built on a shared map fragment base: it takes its map view from view binding,
 * toggles a location error label, and starts the drone location subscription when views are bound.
 * Once the map is ready it initialises the view model and tracks pinch-zoom gestures, setting
 * blockLocationUpdate for the whole gesture and storing the final zoom. Drawing, address, search
 * and advisory callbacks are left empty, so this screen shows none of them.
 */
package nl.quavinia.dji.ui.map

import android.view.View
import android.widget.ImageView

import androidx.lifecycle.lifecycleScope

import by.kirich1409.viewbindingdelegate.viewBinding

import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.mapboxsdk.maps.MapboxMap

import kotlinx.coroutines.launch

import nl.quavinia.core.adapterdelegates.items.SearchDescListItem
import nl.quavinia.data.models.airspace.QuaviniaAddress
import nl.quavinia.feature_dji.R
import nl.quavinia.feature_dji.databinding.FragmentDjiMapBinding
import nl.quavinia.feature_map.adapter.advisories.model.AdvisoriesListItem
import nl.quavinia.feature_map.models.draw.DrawMode
import nl.quavinia.feature_map.ui.QuaviniaMapFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import timber.log.Timber

class DjiMapFragment : QuaviniaMapFragment(R.layout.fragment_dji_map) {
    private val binding by viewBinding(FragmentDjiMapBinding::bind)

    /**
     * Stays null because this layout supplies no GPS button.
     */
    override var gpsBtnView: ImageView? = null
    override val viewModel: DjiMapViewModel by viewModel()

    override fun initViews() {
        // Set before the base setup runs, so that setup sees this layout's map view.
        mapView = binding.mapView
        super.initViews()
    }

    override fun showLocationError(show: Boolean) {
        binding.tvMapError.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun bindViews() {
        super.bindViews()

        // Tied to the view lifecycle, so the subscription is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.subscribeToDroneLocation()
        }
    }

    override fun onMapReady() {
        super.onMapReady()
        viewModel.init()

        // Block location updates while scaling and pass the new
        // zoom level to the view model once scaling ends
        mapboxMap?.addOnScaleListener(object : MapboxMap.OnScaleListener {
            override fun onScaleBegin(detector: StandardScaleGestureDetector) {
                viewModel.blockLocationUpdate = true
            }

            override fun onScale(detector: StandardScaleGestureDetector) {}

            override fun onScaleEnd(detector: StandardScaleGestureDetector) {
                // Falls back to 2.0 when the map or its camera position is null.
                val zoom = mapboxMap?.cameraPosition?.zoom ?: 2.0
                Timber.d("Zoom changed: $zoom")
                viewModel.zoomLevel = zoom
                // Cleared only after the zoom is stored, so location updates resume with the new
                // zoom already set.
                viewModel.blockLocationUpdate = false
            }
        })
    }

    override fun handleDrawMode(mode: DrawMode) {}

    override fun showAddress(address: String) {}

    override fun showSearchResults(list: List<SearchDescListItem<QuaviniaAddress>>) {}

    override fun showAdvisories(advisories: List<AdvisoriesListItem>, show: Boolean) {}

}
