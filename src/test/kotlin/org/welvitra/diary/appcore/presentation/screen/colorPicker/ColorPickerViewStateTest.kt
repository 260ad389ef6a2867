/*
 * Chooses the favourite at position 2, the last of three, then replaces the favourites with a list
 * of two; the chosen colour has to become null instead of pointing past the end.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

import org.junit.Assert.assertNull
import org.junit.Test

class ColorPickerViewStateTest {

    @Test
    fun removingTheChosenLastFavouriteLeavesNoChosenColour() {
        val state = ColorPickerViewState(hasFile = false, favoriteColors = listOf(-1, -2, -3), currentColor = null)
        state.updateChosenColor(ColorPickerViewState.ChosenColor(ColorPickerViewState.ChosenColor.Type.FAVORITE, 2))
        state.updateFavorites(listOf(-1, -2))
        assertNull(state.chosenColorInt)
    }
}
