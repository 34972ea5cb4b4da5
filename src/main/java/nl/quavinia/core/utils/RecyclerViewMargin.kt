package nl.quavinia.core.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts margin pixels between the rows of a list: every row but the first gets it above itself, so
 * the list has no extra space at its top or bottom.
 */
class RecyclerViewMargin(private val margin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // NO_POSITION (a row being removed) is treated like any row after the first.
        if (parent.getChildAdapterPosition(view) != 0) {
            outRect.top = margin
        }
    }
}
