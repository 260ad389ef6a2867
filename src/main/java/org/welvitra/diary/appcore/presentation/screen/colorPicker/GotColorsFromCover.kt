/*
 * Result delivering cover colors, which the composer passes to gotColorsFromCover.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

import org.welvitra.diary.appcore.architecture.Result

data class GotColorsFromCover(val colors: List<Int>): Result()
