package divider

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import javax.inject.Inject

/**
 * Draws the theme's list divider below each row of a list; below the last row only when
 * [showLastDivider] is set.
 */
class DividerDecorator @Inject constructor() : RecyclerView.ItemDecoration() {

    var showLastDivider = true

    private var divider: Drawable? = null

    private fun divider(parent: RecyclerView): Drawable? {
        if (divider == null) {
            val attributes = parent.context.obtainStyledAttributes(intArrayOf(android.R.attr.listDivider))
            divider = attributes.getDrawable(0)
            attributes.recycle()
        }
        return divider
    }

    private fun hasDivider(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return false
        val count = parent.adapter?.itemCount ?: 0
        return showLastDivider || position < count - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider(parent)
        if (drawable != null && hasDivider(view, parent)) {
            outRect.set(0, 0, 0, drawable.intrinsicHeight)
        } else {
            outRect.setEmpty()
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val drawable = divider(parent) ?: return
        for (index in 0 until parent.childCount) {
            val child = parent.getChildAt(index)
            if (!hasDivider(child, parent)) continue
            val top = child.bottom
            drawable.setBounds(parent.paddingLeft, top, parent.width - parent.paddingRight, top + drawable.intrinsicHeight)
            drawable.draw(canvas)
        }
    }
}
