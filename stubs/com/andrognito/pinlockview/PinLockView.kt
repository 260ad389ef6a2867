// Stand-in for PinLockView's com.andrognito.pinlockview.PinLockView (the library is not served):
// a keypad of the digits 0-9 and a delete key that builds a PIN of four digits, shows its length on
// the attached IndicatorDots and tells the PinLockListener about each change.
package com.andrognito.pinlockview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout

class PinLockView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private val pinLength = 4
    private var pin = ""
    private var listener: PinLockListener? = null
    private var indicatorDots: IndicatorDots? = null

    init {
        orientation = VERTICAL
        val rows = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("", "0", "\u232B"))
        for (keys in rows) {
            val row = LinearLayout(context).apply { orientation = HORIZONTAL; gravity = Gravity.CENTER }
            for (key in keys) {
                val button = Button(context).apply {
                    text = key
                    isEnabled = key.isNotEmpty()
                    visibility = if (key.isEmpty()) INVISIBLE else VISIBLE
                    setOnClickListener { if (key == "\u232B") delete() else type(key) }
                }
                row.addView(button, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    fun setPinLockListener(pinLockListener: PinLockListener) {
        listener = pinLockListener
    }

    /** Shows the typed length on [dots] from now on. */
    fun attachIndicatorDots(dots: IndicatorDots) {
        indicatorDots = dots
        dots.pinLength = pinLength
        dots.updateDot(pin.length)
    }

    /** Clears the typed PIN. */
    fun resetPinLockView() {
        pin = ""
        indicatorDots?.updateDot(0)
    }

    private fun type(digit: String) {
        if (pin.length >= pinLength) return
        pin += digit
        indicatorDots?.updateDot(pin.length)
        if (pin.length == pinLength) listener?.onComplete(pin)
        else listener?.onPinChange(pin.length, pin)
    }

    private fun delete() {
        if (pin.isEmpty()) return
        pin = pin.dropLast(1)
        indicatorDots?.updateDot(pin.length)
        if (pin.isEmpty()) listener?.onEmpty()
        else listener?.onPinChange(pin.length, pin)
    }
}
