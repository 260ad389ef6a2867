/*
 * Color picker event naming one color int to remove from favorites.
 */
package org.welvitra.diary.screen.colorPicker

data class RemoveColorFromFavoritesEvent(val color: Int): ColorPickerEvent()
