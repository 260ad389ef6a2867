package org.welvitra.diary.appcore.component.photo

import kotlin.Pair

/**
 * A zero height gives an infinite or NaN ratio, since float division never throws.
 */
data class BitmapSize(val width: Int, val height: Int) {
    /**
     * ratio = width/height
     */
    val ratio = width.toFloat() / height.toFloat()

    fun calculateNeededHeight(width: Int): Int {
        // Truncates toward zero, so the result may fall one pixel short.
        return (width / ratio).toInt()
    }

    fun calculateNeededWidth(height: Int): Int {
        return (height * ratio).toInt()
    }

    /**
     * return height of this image that fit in a page that has a size of [pageWidth] and [pageHeight]
     */
    fun calculatePrintHeight(pageWidth: Int, pageHeight: Int): Int {
        val neededHeight = calculateNeededHeight(pageWidth)
        return if (neededHeight < pageHeight) neededHeight else pageHeight
    }

    fun calculatePrintSize(pageWidth: Int, pageHeight: Int, padding: Int): Pair<Int, Int> {
        // try with pageWidth
        val printWidth = pageWidth - padding
        val neededHeight = calculateNeededHeight(printWidth)
        val printHeight = pageHeight - padding
        // Example: 400x200 on a 300x300 page with padding 20 fits by width, giving (280, 140).
        return if (neededHeight < printHeight) {
            Pair(printWidth, neededHeight)
        } else {
            // try with pageHeight
            Pair(calculateNeededWidth(printHeight), printHeight)
        }

    }
}
