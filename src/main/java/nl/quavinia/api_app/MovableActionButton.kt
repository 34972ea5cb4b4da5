/*
 * A floating action button that the user can drag around inside its parent while keeping the
 * layout margins clear, and that still treats a short tap as a click. Each constructor registers
 * the button as its own touch listener. A down event records where the finger is relative to the
 * view. Move events reposition the view from that offset, clamped to the parent. The up event
 * compares the total finger travel with a tolerance to decide between a click and the end of a
 * drag.
 */
package nl.quavinia.api_app

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import com.google.android.material.floatingactionbutton.FloatingActionButton

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class MovableActionButton : FloatingActionButton, View.OnTouchListener {
    /**
     * The gap between the view's position and the raw finger position at the down event, so the
     * view keeps the same grab point while it is dragged.
     */
    private var dX = 0f
    private var dY = 0f
    private var downRawX = 0f
    private var downRawY = 0f

    /**
     * The non-null assertion throws if a null context is passed in.
     */
    constructor(context: Context?) : super(context!!) {
        init()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        init()
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context!!, attrs, defStyleAttr) {
        init()
    }

    private fun init() {
        setOnTouchListener(this)
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        val layoutParams = view.layoutParams
        // Assumes the parent gives MarginLayoutParams; any other type fails with a
        // ClassCastException on every touch.
        val params = layoutParams as ViewGroup.MarginLayoutParams

        return when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                downRawX = motionEvent.rawX
                downRawY = motionEvent.rawY
                dX = view.x - downRawX
                dY = view.y - downRawY
                true
            }

            MotionEvent.ACTION_UP -> {
                val upRawX = motionEvent.rawX
                val upRawY = motionEvent.rawY
                val upDX = upRawX - downRawX
                val upDY = upRawY - downRawY
                // Down at (100,200) and up at (105,208) gives travel of 5 and 8, both under 10, so
                // it is a click; up at (100,215) is a drag and only consumes the event.
                if (abs(upDX.toDouble()) < CLICK_DRAG_TOLERANCE && abs(upDY.toDouble()) < CLICK_DRAG_TOLERANCE) {
                    performClick()
                } else {
                    true
                }
            }

            MotionEvent.ACTION_MOVE -> {
                val viewWidth = view.width
                val viewHeight = view.height
                val viewParent = view.parent as View
                val parentWidth = viewParent.width
                val parentHeight = viewParent.height
                val left = motionEvent.rawX + dX
                // The left edge is clamped to leftMargin at least and to parentWidth - viewWidth -
                // rightMargin at most; with 1080, 168 and 32 the largest left is 880.
                var newLeft = max(params.leftMargin.toDouble(), left.toDouble()).toFloat()
                newLeft = min((parentWidth - viewWidth - params.rightMargin).toDouble(), newLeft.toDouble()).toFloat()
                val top = motionEvent.rawY + dY
                var newTop = max(params.topMargin.toDouble(), top.toDouble()).toFloat()
                newTop = min((parentHeight - viewHeight - params.bottomMargin).toDouble(), newTop.toDouble()).toFloat()
                // A zero-duration animation places the view right away at the clamped position.
                view
                    .animate()
                    .x(newLeft)
                    .y(newTop)
                    .setDuration(0)
                    .start()
                true
            }

            else -> super.onTouchEvent(motionEvent)
        }
    }

    companion object {
        private const val CLICK_DRAG_TOLERANCE = 10f // Movement below this distance still counts as a click
    }
}
