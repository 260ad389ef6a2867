/*
 * Wraps a Color and writes it out as its Android int in decimal text.
 */
package org.welvitra.diary.appcore.entity.support

import utils.tryOrNull

data class Swatch (
 val color: Color
) {
    override fun toString(): String {
        return "${color.toAndroidInt()}"
    }

    fun asString(): String = toString()

    companion object {
        fun defaultValue() = Color.default().toSwatch()
        // Only the text before the first '|' is parsed as an Int. When tryOrNull yields null, the
        // result is Swatch(Color.default()).
        fun parse(string: String): Swatch {
            val colorString = string.split("|").first()
            return tryOrNull { Swatch(Color.fromAndroidInt(colorString.toInt())) } ?: Swatch(Color.default())
        }
    }
}

fun Color.toSwatch() = Swatch(this)
