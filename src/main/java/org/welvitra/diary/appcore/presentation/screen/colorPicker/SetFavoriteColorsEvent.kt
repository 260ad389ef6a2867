package org.welvitra.diary.appcore.presentation.screen.colorPicker

/**
 * Color picker event holding a whole list of Int colors.
 */
data class SetFavoriteColorsEvent(val colors: List<Int>): ColorPickerEvent()
