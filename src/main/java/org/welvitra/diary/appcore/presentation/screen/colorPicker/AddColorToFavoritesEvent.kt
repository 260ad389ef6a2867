/*
 * Event carrying a colour Int that the composer turns into CoverUseCase.AddFavoriteColors.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

data class AddColorToFavoritesEvent(val color: Int): ColorPickerEvent()
