/*
 * View helpers that show or clear field errors and reduce TextWatcher to one callback. Every
 * showError clears on null, and the String overload also clears on empty.
 */
package nl.quavinia.core.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.StringRes
import com.google.android.material.textfield.TextInputLayout

fun TextInputLayout.showError(error: String?) {
    // Empty text clears the error just like null and turns the error state off.
    if (error.isNullOrEmpty()) {
        this.error = null
        isErrorEnabled = false
        return
    }

    this.error = error
    isErrorEnabled = true
}

fun TextInputLayout.showError(@StringRes textRes: Int?) {
    if (textRes == null) {
        error = null
        isErrorEnabled = false
        return
    }

    error = resources.getString(textRes)
    isErrorEnabled = true
}

fun TextView.showError(@StringRes textRes: Int?) {
    if (textRes == null) {
        // GONE rather than INVISIBLE, so the layout closes the gap the error text occupied.
        visibility = View.GONE
        text = ""
        return
    }

    visibility = View.VISIBLE
    text = resources.getString(textRes)
}

fun EditText.onTextChanged(lambda: (CharSequence) -> Unit) {

    addTextChangedListener(object : TextWatcher {

        override fun afterTextChanged(s: Editable?) {

        }

        override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Runs on every edit, including setText, and receives the whole current text.
        override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) = lambda(text)
    })
}

fun EditText.setTextIfEmpty(input: String) {
    // Only a null or empty field is filled, so existing input is kept.
    if (getText().isNullOrEmpty()) {
        setText(input)
    }
}
