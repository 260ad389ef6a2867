/*
 * Pairs a base colour with an integer mode code that marks it as fixed or adaptive, and rebuilds
 * either variant from a mode and a colour.
 */
package entity.support.whiteboard

import org.welvitra.diary.appcore.entity.support.Color

sealed class WhiteboardColor(val mode: Int) {
    abstract val base: Color

    data class Fixed(override val base: Color) : WhiteboardColor(MODE_FIXED)
    data class Adaptive(override val base: Color) : WhiteboardColor(MODE_ADAPTIVE)

    companion object {
        const val MODE_ADAPTIVE = 0
        const val MODE_FIXED = 1

        fun adaptiveBlack(): Adaptive = Adaptive(Color.black)

        /**
         * Any mode other than 0 or 1 throws IllegalArgumentException instead of falling back to a
         * default.
         */
        fun ofModeAndColor(mode: Int, color: Color): WhiteboardColor = when (mode) {
            MODE_ADAPTIVE -> Adaptive(color)
            MODE_FIXED -> Fixed(color)
            else -> throw IllegalArgumentException("Unknown WhiteboardColor mode: $mode")
        }
    }
}
