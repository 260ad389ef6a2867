/*
 * Stateless singleton function that turns any Throwable into a LoadPlacePickerSuggestions.Error
 * holding that same Throwable.
 */
package org.welvitra.diary.appcore.business.useCase

internal object LoadPlacePickerSuggestionsErrorFactory : (Throwable) -> PlaceUseCase.LoadPlacePickerSuggestions.Error {
    override fun invoke(p1: Throwable): PlaceUseCase.LoadPlacePickerSuggestions.Error {
        return PlaceUseCase.LoadPlacePickerSuggestions.Error(p1)
    }
}
