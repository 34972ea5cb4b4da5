package nl.quavinia.core.custom_views.tags_input_layout

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.get
import androidx.core.view.updatePadding
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.chip.Chip
import nl.quavinia.core.R
import nl.quavinia.core.databinding.TagInputLayoutBinding
import nl.quavinia.core.extensions.toPx

private const val SPACE = " "
private const val NEW_LINE = "\n"

/**
 * Turns typed words into chips: a trailing space or new line closes a word, and every change to
 * the chips is reported through the listener.
 */
class TagInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    private val binding by viewBinding<TagInputLayoutBinding>()
    private var onTagInputChangedListener: ((List<String>) -> Unit)? = null

    init {
        // The layout must be inflated before the binding is first read, since the binding looks up
        // views in this layout.
        inflate(context, R.layout.tag_input_layout, this)
        binding.textInputLayout.editText!!.apply {
            // Put a space in the empty field while unfocused and chips are present,
            // and clear it again when the field gains focus
            setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    if (text.toString() == SPACE) {
                        text.clear()
                    }
                } else {
                    if (text.isNullOrEmpty() && binding.chipGroup.childCount > 0) {
                        setText(SPACE)
                    }
                }
            }

            // Remove the last chip and append it to the text input field on delete in an empty field
            // like this the user can edit his "deleted" chip
            setOnKeyListener { view, keyCode, event ->
                if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL && text.isEmpty()) {
                    // With no chips, returning false leaves the key to the field's normal
                    // handling.
                    if (binding.chipGroup.childCount <= 0) {
                        return@setOnKeyListener false
                    }
                    val chip =
                        binding.chipGroup.getChildAt(binding.chipGroup.childCount - 1) as Chip
                    // The chip's text goes back into the field so it can be edited, then the chip
                    // view is dropped.
                    append(chip.text)
                    binding.chipGroup.removeView(chip)
                }

                // Always false, so the field still processes the key after a chip is pulled back.
                return@setOnKeyListener false
            }

            // Listen for text changes in the text input field
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                    // ignore
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // ignore
                }

                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    when {
                        // Keep the placeholder space while the field is unfocused
                        text == SPACE && !hasFocus() -> {
                            // ignore
                        }
                        // Remove a lone space or new line
                        text == SPACE || text == NEW_LINE -> {
                            s?.clear()
                        }
                        else -> {
                            // Make a new chip for every word typed in the text input field
                            if ((text.isNotEmpty() && text.endsWith(SPACE)) || text.endsWith(NEW_LINE)) {
                                addNewChip(text.dropLast(1))
                                s?.clear()
                            }
                            handleChips()
                        }
                    }
                }
            })
        }
    }

    fun setChips(chips: List<String>) {
        val currentChips = getChips()
        // An equal list returns early, so no views are rebuilt and the listener is not invoked.
        if (chips == currentChips) {
            return
        }

        binding.chipGroup.removeAllViews()
        for (string in chips) {
            addNewChip(string)
        }
        handleChips()
    }

    // Notifies the listener of the current chips
    // and updates the chip group padding according to the amount of chips
    private fun handleChips() {
        val chips = getChips()
        onTagInputChangedListener?.invoke(chips)
        // 0 dp with no chips, 8 dp otherwise. At density 2.0, 8 dp gives 16 px. The right padding
        // is 8 raw pixels, not dp.
        val paddingInDp = if (chips.isEmpty()) 0 else 8
        val paddingInPx = context.toPx(paddingInDp)
        binding.chipGroup.updatePadding(left = 0, top = paddingInPx.toInt(), bottom = paddingInPx.toInt(), right = 8)
    }

    private fun getChips(): List<String> {
        val newChips = mutableListOf<String>()
        for (i in 0 until binding.chipGroup.childCount) {
            // Every child is assumed to be a Chip; any other view type throws here.
            val chip: Chip = binding.chipGroup[i] as Chip
            newChips.add(chip.text.toString())
        }

        return newChips
    }

    private fun addNewChip(string: String) {
        // With attachToRoot set to false, the inflated view is the chip itself. It gets the chip
        // group's layout params and is added below.
        val chip = LayoutInflater.from(context).inflate(R.layout.tag_input_layout_chip_item, binding.chipGroup, false) as Chip
        chip.apply {
            // Each chip gets its own id, so chip group children never share one.
            id = ViewCompat.generateViewId()
            text = string
            // Make sure to remove the chip when the close button is pressed(X-icon)
            setOnCloseIconClickListener {
                // Removing a chip by its close icon also notifies the listener.
                binding.chipGroup.removeView(chip)
                handleChips()
            }
        }

        binding.chipGroup.addView(chip)
    }

    /**
     * Only one listener is kept; a new one replaces the old. It is not called until the chips next
     * change.
     */
    fun setOnTagInputChangedListener(onTagInputChangedListener: (List<String>) -> Unit) {
        this.onTagInputChangedListener = onTagInputChangedListener
    }
}
