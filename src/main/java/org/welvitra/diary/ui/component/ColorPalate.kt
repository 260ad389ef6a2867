/*
 * Pairs a packed colour Int with a darkness flag; defaultEntry builds a new mid-grey, non-dark
 * instance on each call.
 */
package org.welvitra.diary.ui.component

import android.graphics.Color

data class ColorPalate(val color: Int, val isDark: Boolean) {
    companion object {
        val LIGHT_STATUS_BAR_COLOR: Int = Color.rgb(218, 218, 218)
        fun defaultEntry(): ColorPalate {
            return ColorPalate(Color.rgb(191, 191, 191), false)
        }
    }
}
