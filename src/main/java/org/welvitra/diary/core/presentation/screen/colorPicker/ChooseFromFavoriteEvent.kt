/*
 * A color-picker event holding an Int position; equal positions make equal events.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

data class ChooseFromFavoriteEvent(val position: Int) : ColorPickerEvent()
