/*
 * Event picking a favourite colour by position, mapped to ChosenColorUpdated with type FAVORITE.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

data class ChooseFromFavoriteEvent(val position: Int): ColorPickerEvent()
