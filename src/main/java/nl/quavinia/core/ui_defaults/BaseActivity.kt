/*
 * Shared base activity that gives subclasses Timber logging, short toasts and a way to show a
 * sheet fragment in a container view through the support fragment manager. Both sheet helpers
 * replace whatever fragment is in the container and add the transaction to the back stack under
 * the sheet's classTag, so Back pops the sheet and restores the previous fragment.
 */
package nl.quavinia.core.ui_defaults

import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import nl.quavinia.core.compose.bottom_sheets.BaseComposeSheetFragment
import nl.quavinia.core.sheets.BaseSheetFragment
import timber.log.Timber

open class BaseActivity : AppCompatActivity() {

    protected fun log(text: String) {
        Timber.i(text)
    }

    protected fun log(e: Throwable) {
        Timber.i("Catch error: $e")
    }

    protected fun toast(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    protected fun showSheetFragment(sheetFragment: BaseSheetFragment, containerId: Int) {
        supportFragmentManager
            .beginTransaction()
            .replace(containerId, sheetFragment, sheetFragment.classTag)
            .addToBackStack(sheetFragment.classTag)
            .commit()
    }

    protected fun showComposeSheetFragment(sheetFragment: BaseComposeSheetFragment, containerId: Int) {
        supportFragmentManager
            .beginTransaction()
            .replace(containerId, sheetFragment, sheetFragment.classTag)
            .addToBackStack(sheetFragment.classTag)
            .commit()
    }
}
