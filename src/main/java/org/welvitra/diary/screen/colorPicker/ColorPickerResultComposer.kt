/*
 * Reduces color picker results into a new ColorPickerViewState. It receives cover colors from the
 * coordinator, chosen colors from the event composer, and favorite updates from the CoverUseCase
 * successes.
 */
package org.welvitra.diary.screen.colorPicker

import org.welvitra.diary.base.architecture.BaseResultComposer
import org.welvitra.diary.base.architecture.Result
import org.welvitra.diary.business.usecase.CoverUseCase

class ColorPickerResultComposer(
        viewState: ColorPickerViewState
) : BaseResultComposer<ColorPickerViewState>(viewState) {
    override fun updateState(result: Result, state: ColorPickerViewState): ColorPickerViewState {
        // Both favorite successes replace the favorites with result.newColors, and any unmatched
        // result falls through to the base composer.
        return when (result) {
            is GotColorsFromCover -> state.gotColorsFromCover(result.colors)
            is ChosenColorUpdated -> state.updateChosenColor(result.color)
            is CoverUseCase.AddFavoriteColors.Success -> state.updateFavorites(result.newColors)
            is CoverUseCase.RemoveFavoriteColor.Success -> state.updateFavorites(result.newColors)

            else -> super.updateState(result, state)
        }
    }
}
