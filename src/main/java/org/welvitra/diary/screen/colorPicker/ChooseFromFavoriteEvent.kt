/*
 * Color picker event that carries the position chosen among the favorite colors.
 */
package org.welvitra.diary.screen.colorPicker

data class ChooseFromFavoriteEvent(val position: Int): ColorPickerEvent()
