/*
 * Base fragment for bottom sheets that relies on a subclass setting behavior and bgMask; while
 * either is null, the calls on it do nothing. initViews fades the mask in, expands the sheet after
 * 75 ms, and reports any move to hidden or collapsed to the activity-scoped DefaultViewModel. Back
 * presses and mask taps go through dismiss.
 */
package nl.quavinia.core.sheets

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import com.google.android.material.bottomsheet.BottomSheetBehavior
import nl.quavinia.core.ui_defaults.BaseFragment
import nl.quavinia.core.viewmodels.default_activity.DefaultViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

abstract class BaseSheetFragment(@LayoutRes override val layoutRes: Int) : BaseFragment() {
    var behavior: BottomSheetBehavior<*>? = null
        protected set
    protected var bgMask: View? = null
    protected open var dismissOnMaskClick: Boolean = true
    /**
     * The default collapses the sheet, so the state callback sees STATE_COLLAPSED and calls
     * dismissSheet. A replacement skips that report unless it also collapses or hides the sheet.
     */
    protected var onDismiss: (() -> Unit) = { behavior?.state = BottomSheetBehavior.STATE_COLLAPSED }
    abstract val classTag: String

    private val defaultViewModel: DefaultViewModel by activityViewModel()

    override fun initViews() {
        behavior?.apply {
            setSkipCollapsed(true)
        }

        with(
            PropertyValuesHolder.ofInt("alpha", 0, 255)
        ) {
            // Fades the mask's alpha from 0 to 255 over 75 ms, the same length as the expand delay
            // below.
            ObjectAnimator.ofPropertyValuesHolder(bgMask, this).apply {
                target = bgMask
                duration = 75
                start()
            }
        }

        Handler(Looper.getMainLooper()).postDelayed({
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }, 75)

        // With peek height 0, a collapsed sheet is fully off screen, and since hiding is disabled,
        // collapsing is the state the dismissal path relies on.
        behavior?.peekHeight = 0
        behavior?.isHideable = false
        behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN ||
                    newState == BottomSheetBehavior.STATE_COLLAPSED
                ) {
                    defaultViewModel.dismissSheet()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Tied to viewLifecycleOwner, so this back handler is removed when the fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    dismiss()
                }
            }
        )

        bgMask?.setOnClickListener {
            if (dismissOnMaskClick) {
                dismiss()
            }
        }
    }

    /**
     * Only toggles dragging, and back presses still call dismiss.
     */
    fun setCancellable(isCancellable: Boolean = true) {
        behavior?.isDraggable = isCancellable
    }

    fun dismiss() {
        onDismiss()
    }

}
