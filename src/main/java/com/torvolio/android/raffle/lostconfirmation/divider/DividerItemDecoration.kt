/*
 * Draws a drawable divider between RecyclerView items as row lines, column lines or both, and
 * reserves matching space at each item's bottom and/or right edge. The drawable comes from the
 * theme's listDivider attribute and can be replaced through setDrawable2. With no drawable,
 * nothing is drawn and no space is reserved. onDraw picks the passes from the orientation given to
 * the constructor. Each pass walks the attached children and stops one short of its count. Under a
 * GridLayoutManager, each pass first removes the last row's children from that count.
 */
package com.torvolio.android.raffle.lostconfirmation.divider

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.util.Log
import kotlin.math.roundToInt

class DividerItemDecoration(context: Context, orientation: Int) : RecyclerView.ItemDecoration() {

    /**
     * Nullable because the theme may not define listDivider; every draw and offset path checks it
     * first.
     */
    private var divider: Drawable? = null
    /**
     * Holds HORIZONTAL, VERTICAL or BOTH, as enforced by setOrientation.
     */
    private var orientation: Int = 0
    /**
     * Scratch rect reused for every child's decorated bounds, so drawing allocates no Rect per
     * item.
     */
    private val bounds = Rect()

    init {
        val typedArray = context.obtainStyledAttributes(ATTRS)
        divider = typedArray.getDrawable(0)
        if (divider == null) {
            Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()")
        }
        // The TypedArray is recycled once the drawable has been read from it.
        typedArray.recycle()
        setOrientation(orientation)
    }

    /**
     * Only the three companion constants pass; any other value throws while the decoration is
     * being constructed.
     */
    private fun setOrientation(orientation: Int) {
        if (orientation != HORIZONTAL
                && orientation != VERTICAL
                && orientation != BOTH
        ) {
            throw IllegalArgumentException("Invalid orientation. It should be either HORIZONTAL or VERTICAL")
        }
        this.orientation = orientation
    }
    /**
     * Later layouts and draws use this drawable; offsets already given to items change only on the
     * next layout.
     */
    fun setDrawable2(divider_xxhdpi: Drawable) {
        this.divider = divider_xxhdpi;
    }
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager, there are no positioned children to draw against.
        if (parent.layoutManager == null || divider == null) {
            return
        }
        if (orientation == VERTICAL) {
            drawVertical(c, parent)
        } else if (orientation == HORIZONTAL) {
            drawHorizontal(c, parent)
        }
        else {
            drawVertical(c, parent)
            drawHorizontal(c, parent)
        }
    }

    private fun drawVertical(canvas: Canvas, view: RecyclerView) {
        canvas.save()
        val left: Int
        val right: Int

        // With clipToPadding, the lines span only the padded content area and the canvas is
        // clipped to it; otherwise they span the full width.
        if (view.clipToPadding) {
            left = view.paddingLeft
            right = view.width - view.paddingRight
            canvas.clipRect(left, view.paddingTop, right, view.height - view.paddingBottom)
        } else {
            left = 0
            right = view.width
        }

        var childCount = view.childCount

        // In a grid, the last row gets no bottom divider
        if(view.layoutManager as? GridLayoutManager != null){
            // Example: 7 children in 3 spans leave 7 % 3 = 1 child in the last row, so childCount
            // becomes 6. With 6 children the remainder is 0, which counts as a full row of 3, so
            // childCount becomes 3.
            var overhangCount = childCount % (view.layoutManager as GridLayoutManager).spanCount
            if(overhangCount == 0)
                overhangCount = (view.layoutManager as GridLayoutManager).spanCount
            childCount -= overhangCount
        }

        val childStart = 0

        // With the 7-in-3 example, childCount is 6 and lines are drawn under children 0 to 4.
        for (i in childStart until childCount - 1) {
            val child = view.getChildAt(i) ?: return
            view.getDecoratedBoundsWithMargins(child, bounds)
            // Adding translationY keeps the line with its item while the item animates.
            val bottom = bounds.bottom + child.translationY.roundToInt()
            // The line fills the bottom offset reserved in getItemOffsets and ends at the
            // decorated bottom edge.
            val top = bottom - (divider?.intrinsicHeight ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
        canvas.restore()
    }

    private fun drawHorizontal(canvas: Canvas, view: RecyclerView) {
        canvas.save()

        val top: Int
        val bottom: Int

        if (view.clipToPadding) {
            top = view.paddingTop
            bottom = view.height - view.paddingBottom
            canvas.clipRect(
                view.paddingLeft, top,
                view.width - view.paddingRight, bottom
            )
        } else {
            top = 0
            bottom = view.height
        }

        var childCount = view.childCount

        if(view.layoutManager as? GridLayoutManager != null){
            var overhangCount = childCount % (view.layoutManager as GridLayoutManager).spanCount
            if(overhangCount == 0)
                overhangCount = (view.layoutManager as GridLayoutManager).spanCount
            childCount -= overhangCount

            // A single grid row still gets a half-height divider after its first child
            if (childCount == 0 && view.adapter?.itemCount != 1) {
                val firstChild = view.getChildAt(childCount) ?: return
                view.layoutManager?.getDecoratedBoundsWithMargins(firstChild, bounds)
                val right = bounds.right + firstChild.translationX.roundToInt()
                val left = right - (divider?.intrinsicWidth ?: 0)
                // The end is half of bottom itself: with height 200 and paddingBottom 20 under
                // clipToPadding, bottom is 180 and the line ends at 90.
                divider?.setBounds(left, top, right, bottom/2)
                divider?.draw(canvas)
            }
        }
        val childStart = 0


        for (i in childStart until childCount - 1) {
            val child = view.getChildAt(i) ?: return
            view.layoutManager?.getDecoratedBoundsWithMargins(child, bounds)
            // Each column line ends at the child's decorated right edge, inside the reserved right
            // offset, shifted by translationX.
            val right = bounds.right + child.translationX.roundToInt()
            val left = right - (divider?.intrinsicWidth ?: 0)
            divider?.setBounds(left, top, right, bottom)
            divider?.draw(canvas)
        }
        canvas.restore()
    }

    /**
     * Space is added only after each item (bottom, right or both), on the same sides the passes
     * paint. Unlike drawing, it is applied to every item, the last one included.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (divider == null) {
            // Clears any offset left in the reused outRect.
            outRect.set(0, 0, 0, 0)
            return
        }
        if (orientation == VERTICAL) {
            outRect.set(0, 0, 0, divider?.intrinsicHeight ?: 0)
        } else if (orientation == HORIZONTAL) {
            outRect.set(0, 0, divider?.intrinsicWidth ?: 0, 0)
        } else {
            outRect.set(0, 0, divider?.intrinsicWidth ?: 0, divider?.intrinsicHeight ?: 0)
        }
    }

    companion object {
        private val ATTRS = intArrayOf(android.R.attr.listDivider)
        /**
         * Reuses RecyclerView's values, 0 and 1, so either constant can be passed; BOTH is 2,
         * outside that pair.
         */
        const val HORIZONTAL = RecyclerView.HORIZONTAL
        const val VERTICAL = RecyclerView.VERTICAL
        const val BOTH = 2
    }
}
