/*
 * A button view inflates a binding holding an inner button and a progress loader, then reads its
 * label and loading flag from XML attributes. The constructor reads these attributes and then
 * calls initView. setIsLoading changes the flag and calls initView again. Click listeners go to
 * the inner button, which is disabled while loading, so taps are then ignored.
 */
package nl.quavinia.core.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import nl.quavinia.R
import nl.quavinia.core.databinding.CoreButtonBinding

public class QuaviniaButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding: CoreButtonBinding = CoreButtonBinding
        .inflate(LayoutInflater.from(context), this, true)
    private var text: String = ""
    private var isLoading: Boolean = false

    init {
        val styledAttributes = context.obtainStyledAttributes(
            attrs,
            R.styleable.QuaviniaButton,
            defStyleAttr,
            defStyleRes,
        )
        text = styledAttributes.getString(R.styleable.QuaviniaButton_android_text) ?: ""
        isLoading = styledAttributes.getBoolean(R.styleable.QuaviniaButton_isLoading, false)
        // Recycled only after both values are read, since the typed array cannot be used
        // afterwards.
        styledAttributes.recycle()
        // In layout preview, adds the root only if inflation left it without a parent, avoiding a
        // second add.
        if (isInEditMode && binding.root.parent == null) {
            this.addView(binding.root)
        }
        initView()
    }

    /**
     * initView runs at construction and again here, so a new loading state is applied at once.
     */
    public fun setIsLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        initView()
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        binding.btn.setOnClickListener(listener)
    }

    private fun initView() {
        binding.btn.text = text
        if (isLoading) {
            binding.pbLoader.visibility = View.VISIBLE
            // Squeezing the label to zero width hides it while the loader shows, and the label
            // text itself is kept.
            binding.btn.textScaleX = 0f
            binding.btn.isEnabled = false
        } else {
            binding.pbLoader.visibility = View.GONE
            binding.btn.textScaleX = 1f
            binding.btn.isEnabled = true
        }
    }
}
