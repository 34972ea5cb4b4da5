/*
 * Navigates from the flightplan screen to incident details. The incident is serialised to a JSON
 * string with Gson, and that string is passed as the navigation argument.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import androidx.navigation.fragment.findNavController

import com.google.gson.Gson

import nl.quavinia.data.models.missions.QuaviniaIncident

internal class FlightplanFragmentShowIncidentDetails(
  private val incident: QuaviniaIncident,
  private val fragment: FlightplanFragment
) {
  /**
   * Needs a fragment hosted in a navigation graph, since findNavController throws otherwise.
   */
  fun navigate() {
    val jsonModel = Gson().toJson(incident)
    fragment.findNavController().navigate(
      FlightplanFragmentDirections.actionFlightplanFragmentToIncidentDetailsFragment(jsonModel)
    )
  }
}
