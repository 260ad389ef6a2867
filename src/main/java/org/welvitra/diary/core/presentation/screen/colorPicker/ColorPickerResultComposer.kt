/*
 * Folds use case results into a new color picker view state. Cover colors and favorites updates
 * each change their part of the state, and every other result goes to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import component.architecture.UseCaseResult
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.core.component.architecture.BaseResultComposer

class ColorPickerResultComposer(viewState: ColorPickerViewState): BaseResultComposer<ColorPickerViewState>(viewState) {
    override fun updateState(result: UseCaseResult, state: ColorPickerViewState): ColorPickerViewState {
        // Add and remove successes carry newColors while the load success carries colors, and all
        // three go through updateFavorites.
        return when (result) {
            is GotColorsFromCover -> state.gotColorsFromCover(result.colors)
            is CoverUseCase.AddFavoriteColors.Success -> state.updateFavorites(result.newColors)
            is CoverUseCase.RemoveFavoriteColor.Success -> state.updateFavorites(result.newColors)
            is CoverUseCase.GetFavoriteColors.Success -> state.updateFavorites(result.colors)
            else -> super.updateState(result, state)
        }
    }
}
