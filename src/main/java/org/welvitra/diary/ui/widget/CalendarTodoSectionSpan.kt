/*
 * Line background span that draws a horizontal bar across the middle third of the line's width,
 * placed radius pixels below the line's bottom.
 */
package org.welvitra.diary.ui.widget

import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.LineBackgroundSpan

class CalendarTodoSectionSpan(val radius: Float, val color: Int) : LineBackgroundSpan{
    override fun drawBackground(canvas: Canvas, paint: Paint, left: Int, right: Int, top: Int, baseLine: Int, bottom: Int, chars: CharSequence, start: Int, end: Int, lineNum: Int) {
        val oldColor = paint.color
        val width = right - left
        // Both divisions are on integers: a width of 90 gives a third of 30 and a stroke width of
        // 5, so the bar runs from left + 30 to right - 30.
        val oneSection = width /3
        val distance = (oneSection/6).toFloat()
        paint.color = color
        paint.strokeWidth = distance
        canvas.drawLine((left + oneSection).toFloat(), radius + bottom, (right  - oneSection).toFloat(), radius + bottom, paint)
        paint.color = oldColor
    }
}
