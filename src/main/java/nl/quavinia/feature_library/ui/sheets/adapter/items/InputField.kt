/*
 * Tags each text input so edited text can be routed by field.
 */
package nl.quavinia.feature_library.ui.sheets.adapter.items

enum class InputField {
    Name, Desc
}
