/*
 * Result that wraps the ChosenColor the result composer applies to state.
 */
package org.welvitra.diary.screen.colorPicker

import org.welvitra.diary.base.architecture.Result

data class ChosenColorUpdated(val color: ColorPickerViewState.ChosenColor) : Result()
