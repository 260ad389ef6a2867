/*
 * Draws a filled circular bullet in a paragraph's leading margin, on the first line only. It
 * reserves a fixed margin width and centres a circle of the given size across that margin and
 * between the line's top and bottom.
 */
package org.welvitra.diary.ui.component.span

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.text.Layout
import android.text.style.LeadingMarginSpan

class BulletListItemSpan(val blockMargin: Int, val size: Int) : LeadingMarginSpan {

    private val paint = Paint()
    private val circle = RectF()
    private val rectangle = Rect()

    override fun getLeadingMargin(first: Boolean): Int {
        return blockMargin
    }

    override fun drawLeadingMargin(
        c: Canvas,
        p: Paint,
        x: Int,
        dir: Int,
        top: Int,
        baseline: Int,
        bottom: Int,
        text: CharSequence,
        start: Int,
        end: Int,
        first: Boolean,
        layout: Layout
    ) {
        // Wrapped continuation lines keep the indent but get no bullet.
        if (!first)
            return

        paint.set(p)
        val save = c.save()
        try {
            // Centres the bullet in the margin and follows text direction. Margin 40, size 10, x
            // 0, dir 1 gives 15..25; with dir -1 the span runs leftwards, so min and max put the
            // ends back in order.
            val preX = x + dir * ((blockMargin - size) / 2)
            val postX = preX + dir * size
            val startX = Math.min(preX, postX)
            val endX = Math.max(preX, postX)

            // Vertical centring works the same way: top 0, bottom 30, size 10 gives an oval from
            // 10 to 20.
            val preTop = top + (bottom - top - size) / 2

            circle.set(
                startX.toFloat(),
                preTop.toFloat(),
                endX.toFloat(),
                (preTop + size).toFloat()
            )
            paint.style = Paint.Style.FILL
            c.drawOval(circle, paint)
        } finally {
            c.restoreToCount(save)
        }
    }
}
