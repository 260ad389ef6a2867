/*
 * Holds the color picker's favorites, cover colors and selection. The selection is kept as a list
 * type plus index, not a color value. Each mutator replaces its field, calls renderContent and
 * returns this same instance.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

import org.welvitra.diary.appcore.architecture.ViewState

class ColorPickerViewState(
        val hasFile: Boolean,
        var favoriteColors: List<Int>,
        var currentColor: Int?,
        var colorsFromCover: List<Int> = listOf(),
        var chosenColor: ChosenColor? = null

) : ViewState() {

    /**
     * Always ends with exactly one NewColorButton, so empty favorites still yield a one-item list.
     */
    val favoritesUIItems: List<ColorItem>
        get() {
            val list = favoriteColors.map {
                ColorItem.Color(it)
            }.toMutableList() as MutableList<ColorItem>
            list.add(ColorItem.NewColorButton)
            return list
        }

    /**
     * Resolves the index against the list its type names, e.g. FAVORITE at position 2 returns
     * favoriteColors[2].
     */
    val chosenColorInt: Int?
        get() {
            val chosen = chosenColor ?: return null
            return when(chosen.type) {
                ChosenColor.Type.COVER -> colorsFromCover[chosen.position]
                ChosenColor.Type.FAVORITE -> favoriteColors[chosen.position]
            }
        }

    data class ChosenColor(
            val type: Type,
            val position: Int
    ) {
        enum class Type {
            COVER, FAVORITE
        }
    }

    override fun reset() {
        super.reset()
    }

    fun updateFavorites(favorites: List<Int>): ColorPickerViewState {
        favoriteColors = favorites
        val chosen = chosenColor
        // Clears a favorite selection that falls past the new list's end, e.g. position 3 with
        // three favorites. Cover selections are not checked.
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
}
