/*
 * Base fragment whose view is a ComposeView. Subclasses supply FragmentContent, which is drawn
 * inside AppTheme with safe-drawing padding and a composition local that says whether the screen
 * is in portrait. The composition is disposed when the view's lifecycle owner is destroyed, so the
 * content follows the fragment's view rather than the fragment itself. Helpers show short toasts
 * and request runtime permissions that are not yet granted, using one fixed request code.
 */
package nl.quavinia.core.compose

import android.content.pm.PackageManager
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.utils.LocalIsPortraitOrientation
import timber.log.Timber

abstract class BaseComposeFragment : Fragment() {
    /**
     * Sent with every permission request so the result callback can match responses to this
     * fragment's requests.
     */
    protected val permissionsRequestCode = 5893

    @Composable
    abstract fun FragmentContent(modifier: Modifier)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                val configuration = LocalConfiguration.current
                val isInPortraitMode by remember {
                    derivedStateOf { configuration.orientation == Configuration.ORIENTATION_PORTRAIT }
                }
                AppTheme {
                    CompositionLocalProvider(
                        LocalIsPortraitOrientation provides isInPortraitMode,
                    ) {
                        // Safe-drawing padding keeps the content clear of system bars, cutouts and
                        // the keyboard.
                        FragmentContent(Modifier.safeDrawingPadding())
                    }
                }
            }
        }
    }

    @Composable
    fun DebugOnlyComposable(
        modifier: Modifier = Modifier,
        content: @Composable (modifier: Modifier) -> Unit,
    ) {
        // Renders nothing.
    }

    protected fun showToast(text: String) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
    }

    fun showToast(resId: Int) {
        Toast.makeText(requireContext(), getString(resId), Toast.LENGTH_SHORT).show()
    }

    /**
     * Returns true only when every listed permission is already granted, so an empty list returns
     * true. Otherwise it asks only for the missing permissions and returns false, and the caller
     * must continue from the permission result.
     */
    protected fun requestPermissions(permissions: List<String>): Boolean {
        val notGrantedPermissions = permissions.filter {
            ActivityCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        Timber.d("Not granted permissions:$notGrantedPermissions")
        return if (notGrantedPermissions.isEmpty()) {
            true
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(), notGrantedPermissions.toTypedArray(), permissionsRequestCode
            )
            false
        }
    }
}
