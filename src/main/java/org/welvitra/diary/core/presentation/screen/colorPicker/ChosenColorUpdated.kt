/*
 * A Result that wraps a ColorPickerViewState.ChosenColor; as a data class, results holding equal
 * colors are equal.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorPickerViewState
import org.welvitra.diary.core.component.architecture.Result

data class ChosenColorUpdated(val color: ColorPickerViewState.ChosenColor): Result()
