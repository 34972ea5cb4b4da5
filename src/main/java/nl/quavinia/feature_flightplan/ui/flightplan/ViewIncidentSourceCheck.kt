/*
 * Singleton callback taking a key and a Bundle; it compares the bundle's "source" string against
 * the simple class name of ViewIncidentFragment.
 */
package nl.quavinia.feature_flightplan.ui.flightplan

import android.os.Bundle
import nl.quavinia.feature_flightplan.ui.incidents.ViewIncidentFragment

internal object ViewIncidentSourceCheck : (String, Bundle) -> Unit {
    override fun invoke(
        key: String,
        bundle: Bundle
    ) {
        bundle.getString("source") == ViewIncidentFragment::class.simpleName
    }
}
