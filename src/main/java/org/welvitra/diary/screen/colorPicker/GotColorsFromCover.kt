/*
 * Result that carries a list of color ints taken from a cover.
 */
package org.welvitra.diary.screen.colorPicker

import org.welvitra.diary.base.architecture.Result

data class GotColorsFromCover(val colors: List<Int>): Result()
