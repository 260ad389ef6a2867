/*
 * Result carrying the chosen colour as a ChosenColor type and position, emitted by the composer.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

import org.welvitra.diary.appcore.architecture.Result

data class ChosenColorUpdated(
        val color: ColorPickerViewState.ChosenColor
): Result()
