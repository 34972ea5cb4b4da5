/*
 * Static tour page whose only job is to give BaseFragment its layout.
 */
package nl.quavinia.feature_auth.ui.tour

import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_auth.R

internal class TourPlanFragment : BaseFragment() {

    override val layoutRes = R.layout.fragment_tour_plan
}
