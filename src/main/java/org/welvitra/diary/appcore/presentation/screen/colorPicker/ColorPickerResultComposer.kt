/*
 * Turns each incoming Result into the next ColorPickerViewState by calling the matching mutator on
 * the current state. Results not listed here go to the base composer.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

import org.welvitra.diary.appcore.architecture.BaseResultComposer
import org.welvitra.diary.appcore.architecture.Result
import org.welvitra.diary.appcore.business.useCase.CoverUseCase

class ColorPickerResultComposer(viewState: ColorPickerViewState): BaseResultComposer<ColorPickerViewState>(viewState) {

    /**
     * All three favorite-color success results end in updateFavorites, with their colors mapped
     * through toAndroidInt. A SetFavoriteColorsUseCase error finishes the view instead of updating
     * favorites.
     */
    override fun updateState(result: Result, state: ColorPickerViewState): ColorPickerViewState = when(result) {
        is GotColorsFromCover -> state.gotColorsFromCover(result.colors)
        is ChosenColorUpdated -> state.updateChosenColor(result.color)
        is CoverUseCase.AddFavoriteColors.Success -> state.updateFavorites(result.newColors.map { it.toAndroidInt() })
        is CoverUseCase.RemoveFavoriteColor.Success -> state.updateFavorites(result.newColors.map { it.toAndroidInt() })
        is CoverUseCase.SetFavoriteColorsUseCase.Success -> state.updateFavorites(result.colors.map { it.toAndroidInt() })
        is CoverUseCase.SetFavoriteColorsUseCase.Error -> state.finishView() as ColorPickerViewState
        else -> super.updateState(result, state)
    }

}
