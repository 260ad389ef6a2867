// Stand-in for the Tooltip library's com.tooltip.Tooltip (the library is not served): a text bubble
// in a popup window next to its anchor view.
package com.tooltip

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

/**
 * The bubble is a plain rounded rectangle with no arrow pointing at the anchor, unlike the Tooltip
 * library, whose bubble has an arrow toward the anchor.
 */
class Tooltip private constructor(private val anchor: View, private val popup: PopupWindow, private val gravity: Int) {
    /** Shows the bubble beside the anchor, on the side its gravity names. */
    fun show() {
        val content = popup.contentView
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val w = content.measuredWidth
        val h = content.measuredHeight
        val location = IntArray(2).also { anchor.getLocationOnScreen(it) }
        val centerX = location[0] + anchor.width / 2 - w / 2
        val centerY = location[1] + anchor.height / 2 - h / 2
        val (x, y) = when (gravity) {
            Gravity.BOTTOM -> centerX to location[1] + anchor.height
            Gravity.START, Gravity.LEFT -> location[0] - w to centerY
            Gravity.END, Gravity.RIGHT -> location[0] + anchor.width to centerY
            else -> centerX to location[1] - h
        }
        popup.showAtLocation(anchor.rootView, Gravity.NO_GRAVITY, x, y)
    }

    fun dismiss() {
        popup.dismiss()
    }

    /** Builds a tooltip for [anchor]. */
    class Builder(private val anchor: View) {
        private val resources = anchor.resources
        private var text: CharSequence = ""
        private var backgroundColor = Color.GRAY
        private var textColor = Color.WHITE
        private var cornerRadius = 0f
        private var gravity = Gravity.BOTTOM
        private var textSize = 0f

        fun setText(text: String) = apply { this.text = text }

        fun setBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun setTextColor(color: Int) = apply { textColor = color }

        /** The corner radius, from the dimension resource [resId]. */
        fun setCornerRadius(resId: Int) = apply { cornerRadius = resources.getDimension(resId) }

        fun setGravity(gravity: Int) = apply { this.gravity = gravity }

        /** The text size, from the dimension resource [resId]. */
        fun setTextSize(resId: Int) = apply { textSize = resources.getDimension(resId) }

        fun build(): Tooltip {
            val padding = (8 * resources.displayMetrics.density).toInt()
            val label = TextView(anchor.context).apply {
                text = this@Builder.text
                setTextColor(textColor)
                if (textSize > 0f) setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
                setPadding(padding, padding, padding, padding)
                background = GradientDrawable().apply {
                    setColor(backgroundColor)
                    cornerRadius = this@Builder.cornerRadius
                }
            }
            val popup = PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                isOutsideTouchable = true
            }
            return Tooltip(anchor, popup, gravity)
        }
    }
}
