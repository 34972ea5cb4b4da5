/*
 * Shows the welcome screen and moves on to the complete-profile screen when Next is tapped, using
 * the action from WelcomePilotFragmentDirections.
 */
package nl.quavinia.feature_auth.ui.welcome_pilot

import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.feature_auth.R
import nl.quavinia.feature_auth.databinding.FragmentWelcomePilotBinding

internal class WelcomePilotFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_welcome_pilot

    private val binding: FragmentWelcomePilotBinding by viewBinding()

    override fun initViews() {
        binding.btnNext.setOnClickListener {
            // findNavController requires this fragment to be hosted by a NavHost. The navigate
            // call throws if the current destination has no such action.
            findNavController().navigate(WelcomePilotFragmentDirections.actionWelcomePilotFragmentToCompleteProfileFragment())
        }
    }
}
