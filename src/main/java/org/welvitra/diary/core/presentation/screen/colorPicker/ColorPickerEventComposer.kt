/*
 * Turns each color picker event into the use cases to run, building them from the event's color
 * values plus the user DAO and preferences given at construction.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.repository.UserDAO

class ColorPickerEventComposer(val viewState: ColorPickerViewState,
                               val userDAO: UserDAO,
                               val preferences: Preferences) : EventComposer<ColorPickerEvent> {
    /**
     * Each matched event yields exactly one use case, and any unmatched event yields an empty
     * list, so it runs nothing.
     */
    override fun toUseCase(event: ColorPickerEvent): List<UseCase> {
        return when (event) {
            is AddColorToFavoritesEvent -> listOf(CoverUseCase.AddFavoriteColors(event.color.toColor(), userDAO, preferences))
            is RemoveColorFromFavoritesEvent -> listOf(CoverUseCase.RemoveFavoriteColor(event.color.toColor(), userDAO, preferences))
            is LoadFavoriteColorsEvent -> listOf(CoverUseCase.GetFavoriteColors(preferences, userDAO))
            is SetFavoriteColorsEvent -> {
                // All event colors are converted first so that one set use case receives the whole
                // list at once.
                val colors = event.colors.map { it.toColor() }
                listOf(CoverUseCase.SetFavoriteColorsUseCase(colors, userDAO, preferences))
            }
            // Events of older versions of this screen that nothing fires any more.
            else -> emptyList()
        }
    }
}
