/*
 * Holds the color picker's screen state: favorite colors, colors taken from a cover, and a
 * selection stored as a list type plus an index. Each update method mutates the fields, calls
 * renderContent and returns the same instance. The selection is turned into a color int only in
 * getChosenColorInt, against whichever lists are current at that moment.
 */
package org.welvitra.diary.screen.colorPicker

import org.welvitra.diary.appcore.presentation.screen.colorPicker.ColorItem
import org.welvitra.diary.base.architecture.ViewState

class ColorPickerViewState(
        val hasFile: Boolean,
        var favoriteColors: List<Int>,
        var currentColor: Int?, // null if doesn't have
        var colorsFromCover: List<Int> = listOf(),
        var chosenColor: ChosenColor? = null
): ViewState() {

    fun updateFavorites(favorites: List<Int>): ColorPickerViewState {
        favoriteColors = favorites
        val chosen = chosenColor
        // A favorite selection whose index falls past the new list is cleared; for example,
        // position 3 after favorites shrink to 3 items would otherwise make getChosenColorInt read
        // past the end.
        if (chosen != null && chosen.type == ChosenColor.Type.FAVORITE && chosen.position >= favorites.size) {
            chosenColor = null
        }
        renderContent()
        return this
    }

    fun gotColorsFromCover(colors: List<Int>): ColorPickerViewState {
        colorsFromCover = colors
        renderContent()
        return this
    }

    fun updateChosenColor(color: ChosenColor): ColorPickerViewState {
        chosenColor = color
        renderContent()
        return this
    }
    
    fun getFavoritesUIItems(): MutableList<ColorItem> {
        val items = mutableListOf<ColorItem>()
        favoriteColors.mapTo(items) { ColorItem.Color(it) }
        // The add-color button always comes after every favorite, so the UI list is one item
        // longer than favoriteColors.
        items.add(ColorItem.NewColorButton)
        return items
    }
    
    data class ChosenColor(val type: Type, val position: Int) {
        enum class Type {COVER, FAVORITE}
    }
    
    fun getChosenColorInt(): Int? {
        val chosenColor = chosenColor ?: return null
        return when (chosenColor.type) {
            ChosenColor.Type.COVER -> colorsFromCover[chosenColor.position]
            ChosenColor.Type.FAVORITE -> favoriteColors[chosenColor.position]
        }
    }
}
