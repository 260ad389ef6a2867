/*
 * Color picker event that carries the Int color to add to favorites.
 */
package org.welvitra.diary.screen.colorPicker

data class AddColorToFavoritesEvent(val color: Int): ColorPickerEvent()
