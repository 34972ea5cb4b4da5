/*
 * Draws a themed outlined field with an optional hint and helper line, stacked in a Column that
 * takes the caller's modifier. The field always fills the column's width, and every colour is read
 * from AppTheme.colors. Text state is not held here: the caller passes value and receives each
 * edit through onValueChange.
 */
package nl.quavinia.core.compose.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import nl.quavinia.core.compose.styles.AppTheme
import nl.quavinia.core.compose.styles.TextStyles

/**
 * Outlined text field in the app's colours. maxLines 1 keeps the field on one line; a non-empty
 * supportingText is shown under the field, in the danger colour while isError is set.
 */
@Composable
fun QuaviNiaOutlinedTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    label: @Composable (() -> Unit)? = null,
    maxLines: Int = 1,
    placeholder: String = "",
    isError: Boolean = false,
    supportingText: String = "",
    textStyle: TextStyle = TextStyles.body1(),
    visualTransformation: VisualTransformation = VisualTransformation.None,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
) {
    // The caller's modifier sizes and places the Column, not the field; the field gets its own
    // fillMaxWidth.
    Column(modifier = modifier) {
        // singleLine is derived from maxLines. A value of 1 gives a single-line field, while
        // maxLines 3 gives singleLine false and up to three lines. isError also switches the
        // border and label to the danger colour.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            textStyle = textStyle,
            label = label,
            placeholder = if (placeholder.isNotEmpty()) {
                { Text(text = placeholder, style = TextStyles.body2(), color = AppTheme.colors.textHint) }
            } else {
                // An empty placeholder passes null rather than an empty Text, so no placeholder
                // slot is drawn at all.
                null
            },
            isError = isError,
            visualTransformation = visualTransformation,
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = maxLines == 1,
            maxLines = maxLines,
            shape = RoundedCornerShape(8.dp),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                textColor = AppTheme.colors.text,
                backgroundColor = AppTheme.colors.windowBg,
                cursorColor = AppTheme.colors.primary,
                focusedBorderColor = AppTheme.colors.inputBox,
                unfocusedBorderColor = AppTheme.colors.textInputStrokeColor,
                focusedLabelColor = AppTheme.colors.primary,
                unfocusedLabelColor = AppTheme.colors.textSection,
                errorBorderColor = AppTheme.colors.danger,
                errorLabelColor = AppTheme.colors.danger,
            ),
            modifier = Modifier.fillMaxWidth(),
        )
        // An empty supportingText adds no Text, so the Column takes no extra height below the
        // field.
        if (supportingText.isNotEmpty()) {
            // Padded 16dp at the start and 4dp on top, so the line is offset from the field's
            // edge.
            Text(
                text = supportingText,
                style = TextStyles.desc(),
                color = if (isError) AppTheme.colors.danger else AppTheme.colors.textSection,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp)
            )
        }
    }
}
