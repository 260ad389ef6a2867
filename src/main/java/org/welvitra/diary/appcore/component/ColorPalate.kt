/*
 * Pairs a color integer with a dark flag and defines ARGB color constants for light and dark
 * status bars.
 */
package org.welvitra.diary.appcore.component

data class ColorPalate (
        val color: Int,
        val isDark: Boolean
) {
    companion object {
        const val LIGHT_STATUS_BAR_COLOR = 0xFFDADADA.toInt()
        const val DARK_STATUS_BAR_COLOR = 0xFF424242.toInt()
    }
}
