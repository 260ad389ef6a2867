/*
 * Indents every line of its span by blockMargin and draws a grey bar width wide, set width away
 * from the margin edge x in the text direction.
 */
package org.welvitra.diary.ui.component.span

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.text.Layout
import android.text.style.LeadingMarginSpan

class BlockQuoteSpan(val blockMargin: Int, val width: Int): LeadingMarginSpan {
    private val rect = Rect()
    private val paint = Paint()
    override fun getLeadingMargin(first: Boolean): Int {
        return blockMargin
    }

    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout) {
        // With dir -1 the bar lies left of x; min and max order the edges, so x=100 and width=4
        // give 92..96.
        val leftDrawX = x + width * dir
        val rightDrawX = leftDrawX + width * dir
        val left = Math.min(leftDrawX, rightDrawX)
        val right = Math.max(leftDrawX, rightDrawX)
        rect.set(left, top, right, bottom)
        paint.color = Color.parseColor("#cacaca")
        c.drawRect(rect, paint)
    }
}
