/*
 * Line background span that fills a circle of the given radius and color, centered on the line's
 * box. It then restores the paint's previous color so later drawing with the shared paint keeps
 * its color.
 */
package org.welvitra.diary.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

class BackgroundCircleSpan(private val radius: Float, private val color: Int) : LineBackgroundSpan {

    override fun drawBackground(
            canvas: Canvas,
            paint: Paint,
            left: Int,
            right: Int,
            top: Int,
            baseLine: Int,
            bottom: Int,
            chars: CharSequence,
            start: Int,
            end: Int,
            lineNum: Int
    ) {
        val oldColor = paint.color
        paint.color = color
        // The center uses integer division before the float conversion, so left 0 and right 45
        // give a center x of 22.
        canvas.drawCircle(((left + right) / 2).toFloat(), ((bottom + top) / 2).toFloat(), radius, paint)
        paint.color = oldColor
    }

}
