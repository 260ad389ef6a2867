// Stand-in for PinLockView's com.andrognito.pinlockview.IndicatorDots (the library is not served):
// one dot per PIN digit, filled for the digits typed so far.
package com.andrognito.pinlockview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

/**
 * In this stub, dot size, spacing and colour are fixed and any XML attributes are ignored, unlike
 * the library's IndicatorDots, which reads them from its attributes.
 */
class IndicatorDots @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    internal var pinLength = 4
        set(value) {
            field = value
            requestLayout()
            invalidate()
        }
    private var filled = 0
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.GRAY }
    private val density = resources.displayMetrics.density
    private val diameter = 12 * density
    private val spacing = 16 * density

    /** Shows [length] filled dots. */
    internal fun updateDot(length: Int) {
        filled = length
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val w = (pinLength * diameter + (pinLength - 1) * spacing + paddingLeft + paddingRight).toInt()
        val h = (diameter + paddingTop + paddingBottom).toInt()
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val total = pinLength * diameter + (pinLength - 1) * spacing
        var x = (width - total) / 2f + diameter / 2f
        val y = height / 2f
        val r = diameter / 2f
        for (i in 0 until pinLength) {
            paint.style = if (i < filled) Paint.Style.FILL else Paint.Style.STROKE
            paint.strokeWidth = density
            canvas.drawCircle(x, y, r - density, paint)
            x += diameter + spacing
        }
    }
}
