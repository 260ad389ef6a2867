/*
 * Maps each kind of colour picker event to a UseCase by filtering the event stream by class.
 * Choosing a colour by position just wraps a ChosenColorUpdated result in JustResult. Adding,
 * removing or replacing favourites becomes a CoverUseCase object. Those objects get the colour
 * converted from an Android Int by Color.fromAndroidInt, along with the shared userDAO and
 * preferencesHelper.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.CoverUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.component.PreferenceEditor
import org.welvitra.diary.appcore.data.userInfo.UserDAO

class ColorPickerEventComposer(
        val viewState: ColorPickerViewState,
        val userDAO: UserDAO,
        val preferencesHelper: PreferenceEditor
) : BaseEventComposer<ColorPickerEvent>() {
    /**
     * Returns one observable per event class, five in all. An event of a class not filtered here
     * produces no use case.
     */
    override fun toActionObservable(events: Observable<ColorPickerEvent>): ArrayList<Observable<out UseCase>> {

        // SetFavoriteColorsEvent converts each Int in list order, so the 14-colour list from the
        // coordinator reaches SetFavoriteColorsUseCase as 14 Color values.
        return arrayListOf(
                events.ofType(ChooseFromCoverEvent::class.java).map { JustResult(ChosenColorUpdated(ColorPickerViewState.ChosenColor(ColorPickerViewState.ChosenColor.Type.COVER, it.position))) },
                events.ofType(ChooseFromFavoriteEvent::class.java).map { JustResult(ChosenColorUpdated(ColorPickerViewState.ChosenColor(ColorPickerViewState.ChosenColor.Type.FAVORITE, it.position))) },
                events.ofType(AddColorToFavoritesEvent::class.java).map { CoverUseCase.AddFavoriteColors(Color.fromAndroidInt(it.color), userDAO, preferencesHelper) },
                events.ofType(RemoveColorFromFavoritesEvent::class.java).map { CoverUseCase.RemoveFavoriteColor(Color.fromAndroidInt(it.color), userDAO, preferencesHelper) },
                events.ofType(SetFavoriteColorsEvent::class.java).map { CoverUseCase.SetFavoriteColorsUseCase(it.colors.map { c -> Color.fromAndroidInt(c) }, userDAO, preferencesHelper) }
        )
    }

}
