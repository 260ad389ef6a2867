package org.welvitra.diary.appcore.presentation.screen.colorPicker

/**
 * Color picker event holding one Int color, with value-based equality.
 */
data class RemoveColorFromFavoritesEvent(val color: Int): ColorPickerEvent()
