/*
 * Draws a round seek bar thumb: a disc filled with the bar's current color inside a ring in a
 * darker shade. Each draw clears two reused paths and takes colors from the seek bar. It then
 * subtracts the inner circle from the outer one to form the ring, and paints the disc and ring
 * onto the canvas.
 */
package nl.quavinia.feature_flightplan.ui.bottom_sheets.risk

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF

import com.rtugeek.android.colorseekbar.AlphaSeekBar
import com.rtugeek.android.colorseekbar.BaseSeekBar
import com.rtugeek.android.colorseekbar.ColorSeekBar
import com.rtugeek.android.colorseekbar.thumb.ThumbDrawer

import kotlin.math.roundToInt

/**
 * size is the thumb's diameter and also its reported width and height; ringSize is the ring's
 * thickness, taken off the radius.
 */
class QuaviniaThumbDrawer(val size: Int, val ringSize: Int = 10) : ThumbDrawer {
    private var thumbStrokePaint: Paint = Paint()
    private var thumbSolidPaint: Paint = Paint()
    private var thumbColorPaint: Paint = Paint()
    private var outerCircle: Path = Path()
    private var innerCircle: Path = Path()

    init {
        thumbStrokePaint.isAntiAlias = true
        thumbSolidPaint.isAntiAlias = true
        thumbColorPaint.isAntiAlias = true
        thumbStrokePaint.style = Paint.Style.STROKE
    }

    override fun onDrawThumb(thumbBounds: RectF?, seekBar: BaseSeekBar?, canvas: Canvas?) {
        // Null bounds draw nothing; a null canvas is not handled and would throw at the drawing
        // step.
        if (thumbBounds == null) return

        val centerX = thumbBounds.centerX()
        val centerY = thumbBounds.centerY()

        //reset the paths
        outerCircle.reset()
        innerCircle.reset()

        if (seekBar is ColorSeekBar) {
            thumbColorPaint.color = seekBar.color
            // The ring uses the bar color with each channel scaled by colorFactor and alpha left
            // as is.
            thumbStrokePaint.color =
                manipulateColor((seekBar.color))
            thumbSolidPaint.color =
                manipulateColor((seekBar.color))
        } else if (seekBar is AlphaSeekBar) {
            // Only the disc's alpha changes here; the ring paints keep whatever colors they last
            // had.
            thumbColorPaint.alpha = seekBar.alphaValue
        }


        val sizeFloat = size / 2f
        // Example: size 40 and ringSize 10 give outer radius 20 and inner radius 10, a ring 10
        // thick.
        val ringSizeFloat = sizeFloat - ringSize

        outerCircle.addCircle(centerX, centerY, sizeFloat, Path.Direction.CW)
        innerCircle.addCircle(centerX, centerY, ringSizeFloat, Path.Direction.CW)
        // Leaves only the band between the two circles in outerCircle.
        outerCircle.op(innerCircle, Path.Op.DIFFERENCE)


        //fill the inner circle with the selected color, then draw the ring around it
        canvas!!.drawCircle(centerX, centerY, ringSizeFloat, thumbColorPaint)
        canvas.drawPath(outerCircle, thumbSolidPaint)
        canvas.drawPath(outerCircle, thumbStrokePaint)
    }

    override fun getWidth(): Int = size

    override fun getHeight(): Int = size

    //darken the selected color slightly for the thumb's ring
    private fun manipulateColor(color: Int): Int {
        val alpha = Color.alpha(color)
        // Example: red 200 times 0.8 rounds to 160.
        val r = (Color.red(color) * colorFactor).roundToInt()
        val g = (Color.green(color) * colorFactor).roundToInt()
        val b = (Color.blue(color) * colorFactor).roundToInt()
        return Color.argb(
            alpha,
            r.coerceAtMost(255),
            g.coerceAtMost(255),
            b.coerceAtMost(255)
        )
    }

    private companion object {
        const val colorFactor = 0.8f
    }
}
