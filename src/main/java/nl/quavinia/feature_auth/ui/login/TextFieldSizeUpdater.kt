/*
 * Records a measured layout's pixel size into shared state, converting the integer size to a float
 * Size on each call.
 */
package nl.quavinia.feature_auth.ui.login

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

internal class TextFieldSizeUpdater(
    private val textFieldSize: MutableState<Size>
) : Function1<LayoutCoordinates, Unit> {
    override fun invoke(coordinates: LayoutCoordinates) {
        textFieldSize.value = coordinates.size.toSize()
    }
}
