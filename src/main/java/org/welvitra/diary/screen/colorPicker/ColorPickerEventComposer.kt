/*
 * Turns color picker events into actions, one observable per event type. Each stream uses ofType,
 * so an event reaches only the stream for its own class. Choosing a color needs no use case: the
 * event goes straight to a JustResult wrapping ChosenColorUpdated. Adding or removing a favorite
 * becomes a CoverUseCase action that carries the userDAO and preferencesHelper.
 */
package org.welvitra.diary.screen.colorPicker

import io.reactivex.Observable
import org.welvitra.diary.android.PreferenceInterface
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.CoverUseCase
import org.welvitra.diary.business.user.UserDAO

class ColorPickerEventComposer(
        val viewState: ColorPickerViewState,
        val userDAO: UserDAO,
        val preferencesHelper: PreferenceInterface
) : BaseEventComposer<ColorPickerEvent>() {
    /**
     * For example, ChooseFromCoverEvent(3) becomes
     * JustResult(ChosenColorUpdated(ChosenColor(COVER, 3))), and ChooseFromFavoriteEvent(3)
     * becomes the same with type FAVORITE. An event of any other subclass matches none of the four
     * streams.
     */
    override fun toActionObservable(events: Observable<ColorPickerEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                events.ofType(ChooseFromCoverEvent::class.java).map { JustResult(ChosenColorUpdated(ColorPickerViewState.ChosenColor(ColorPickerViewState.ChosenColor.Type.COVER, it.position))) },
                events.ofType(ChooseFromFavoriteEvent::class.java).map { JustResult(ChosenColorUpdated(ColorPickerViewState.ChosenColor(ColorPickerViewState.ChosenColor.Type.FAVORITE, it.position))) },
                events.ofType(AddColorToFavoritesEvent::class.java).map { CoverUseCase.AddFavoriteColors(it.color, userDAO, preferencesHelper) },
                events.ofType(RemoveColorFromFavoritesEvent::class.java).map { CoverUseCase.RemoveFavoriteColor(it.color, userDAO, preferencesHelper) }
        )
    }
}
