/*
 * Holds a background color with its title and body text colors, stored as a pipe-joined string of
 * three ints.
 */
package org.welvitra.diary.entity

import android.support.v7.graphics.Palette

data class Swatch(val color: Int, val primaryTextColor: Int, val secondaryTextColor: Int) {
    override fun toString(): String {
        return "$color|$primaryTextColor|$secondaryTextColor"
    }

    companion object {
        /**
         * Reverses toString: "1|2|3" gives Swatch(1, 2, 3); fewer than three parts or a
         * non-integer part throws.
         */
        fun parse(string: String): Swatch {
            val list = string.split("|")
            return Swatch(list[0].toInt(), list[1].toInt(), list[2].toInt())
        }

        fun fromSingleColor(color: Int): Swatch {
            val swatch = Palette.Swatch(color, 0)
            return Swatch(color, swatch.titleTextColor, swatch.bodyTextColor)
        }
    }
}
