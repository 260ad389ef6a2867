/*
 * A color-picker event carrying an Int position; data-class equality compares that position.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

data class ChooseFromCoverEvent(val position: Int) : ColorPickerEvent()
