/*
 * A use-case result carrying a list of colors, compared by value.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.entity.support.Color

data class GotColorsFromCover(val colors: List<Color>): UseCaseResult
