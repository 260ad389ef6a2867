/*
 * Turns the picker's UI events into use-case streams, one ofType-filtered observable per event
 * type. Select, deselect and clear-all events are wrapped directly in JustResult with their local
 * Result, so they skip any background work. LoadRecentPhotos becomes an environment
 * GetRecentPhotos use case.
 */
package org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker

import io.reactivex.Observable

import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.business.useCase.EnvironmentUseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.Schedulers

class RecentPhotosPickerEventComposer(val schedulers: Schedulers) : BaseEventComposer<RecentPhotosPickerEvent>() {
    override fun toActionObservable(events: Observable<RecentPhotosPickerEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(
                events.ofType(SelectPhoto::class.java).map { JustResult(ToAddPhotoToSelected(it.photo)) },
                events.ofType(DeselectPhoto::class.java).map { JustResult(ToRemovePhotoFromSelected(it.photo)) },
                events.ofType(ClearAll::class.java).map { JustResult(ToClearAll()) },

                events.ofType(LoadRecentPhotos::class.java).map { EnvironmentUseCase.GetRecentPhotos(it.provider, schedulers) }
        )
    }
}
