// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart, the base of LineChart and
// PieChart (the library is not served): holds the data, the no-data text, the legend and the
// description, and draws the last three.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.ChartData
import com.github.mikephil.charting.listener.OnChartValueSelectedListener

abstract class Chart<T : ChartData<*>>(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /** What the chart shows; null shows the no-data text. */
    var data: T? = null
        set(value) {
            field = value
            invalidate()
        }

    val legend = Legend()
    val description = Description()

    protected var selectionListener: OnChartValueSelectedListener? = null
    private var noDataText = "No chart data available."

    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setNoDataText(text: String) {
        noDataText = text
        invalidate()
    }

    fun setOnChartValueSelectedListener(listener: OnChartValueSelectedListener) {
        selectionListener = listener
    }

    /** Drops the data, so the chart shows the no-data text. */
    fun clear() {
        data = null
        invalidate()
    }

    protected fun dp(value: Float): Float = value * resources.displayMetrics.density

    /** Label and colour of each legend line. */
    protected abstract fun legendItems(): List<Pair<String, Int>>

    /** Draws the data inside the view less [bottomReserved] pixels at the bottom. */
    protected abstract fun drawData(canvas: Canvas, bottomReserved: Float)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (data == null) {
            paint.style = Paint.Style.FILL
            paint.color = Color.rgb(247, 189, 51)
            paint.textSize = dp(12f)
            paint.textAlign = Paint.Align.CENTER
            canvas.drawText(noDataText, width / 2f, height / 2f, paint)
            return
        }
        var reserved = 0f
        if (legend.isEnabled) {
            val items = legendItems()
            if (items.isNotEmpty()) {
                paint.textSize = dp(legend.textSize)
                paint.textAlign = Paint.Align.LEFT
                val box = paint.textSize
                var x = dp(8f)
                val y = height - dp(6f)
                items.forEach { (label, color) ->
                    paint.style = Paint.Style.FILL
                    paint.color = color
                    canvas.drawRect(x, y - box, x + box, y, paint)
                    x += box + dp(4f)
                    paint.color = legend.textColor
                    canvas.drawText(label, x, y, paint)
                    x += paint.measureText(label) + dp(12f)
                }
                reserved = box + dp(12f)
            }
        }
        if (description.isEnabled && description.text.isNotEmpty()) {
            paint.style = Paint.Style.FILL
            paint.textSize = dp(description.textSize)
            paint.color = description.textColor
            paint.textAlign = Paint.Align.RIGHT
            canvas.drawText(description.text, width - dp(8f), height - reserved - dp(6f), paint)
            reserved += paint.textSize + dp(6f)
        }
        drawData(canvas, reserved)
    }
}
