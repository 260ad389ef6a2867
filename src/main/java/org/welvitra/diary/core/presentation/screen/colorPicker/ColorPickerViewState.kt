/*
 * Holds the picker's favorite colors and cover colors, with hasFile fixed at construction. Each
 * update replaces one list, requests a content render and returns the same instance.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.core.component.architecture.ViewState

class ColorPickerViewState(
    val hasFile: Boolean, var favoriteColors: List<Color> = emptyList(), var colorsFromCover: List<Color> = emptyList()
) : ViewState() {

    /**
     * Adds nothing to the base reset, so both color lists are kept across it.
     */
    override fun resetTransientState() {
        super.resetTransientState()
    }

    fun updateFavorites(favorites: List<Color>): ColorPickerViewState {
        this.favoriteColors = favorites
        renderContent()
        return this
    }

    fun gotColorsFromCover(colors: List<Color>): ColorPickerViewState {
        this.colorsFromCover = colors
        renderContent()
        return this
    }
}
