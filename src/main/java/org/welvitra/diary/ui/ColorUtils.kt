package org.welvitra.diary.ui

import android.graphics.Color

/**
 * Color int helpers.
 */
object ColorUtils {
    /** The color with this alpha (0-255). */
    @JvmStatic
    fun modifyAlpha(color: Int, alpha: Int): Int = (color and 0x00FFFFFF) or (alpha.coerceIn(0, 255) shl 24)

    /** The color with this alpha (0-1). */
    @JvmStatic
    fun modifyAlpha(color: Int, alpha: Float): Int = modifyAlpha(color, (alpha * 255).toInt())

    /** True for colors on which light text reads better (perceived brightness below half). */
    @JvmStatic
    fun isDark(color: Int): Boolean {
        val brightness = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return brightness < 0.5
    }

    /** color1 moved toward color2 by ratio (0 gives color1, 1 gives color2). */
    @JvmStatic
    fun blendColors(color1: Int, color2: Int, ratio: Float): Int {
        val inverse = 1f - ratio
        return Color.argb(
                (Color.alpha(color1) * inverse + Color.alpha(color2) * ratio).toInt(),
                (Color.red(color1) * inverse + Color.red(color2) * ratio).toInt(),
                (Color.green(color1) * inverse + Color.green(color2) * ratio).toInt(),
                (Color.blue(color1) * inverse + Color.blue(color2) * ratio).toInt())
    }
}
