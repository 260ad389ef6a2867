/*
 * Turns the front page's stream of UI events into a list of action streams, one per event type,
 * each picked out with ofType and mapped to an action. Mode switches and show or close requests
 * become a JustResult around a fixed result object. Photo add, remove, clear and new-entry events
 * build actions that all share pickedPhotosHolder. The recent-photos request builds
 * EnvironmentUseCase.GetRecentPhotos around recentPhotosProvider.
 */
package org.welvitra.diary.screen.frontPage

import io.reactivex.Observable
import org.welvitra.diary.android.RecentPhotosProvider
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult
import org.welvitra.diary.business.usecase.EnvironmentUseCase
import org.welvitra.diary.feature.recentPhotosPicker.PickedPhotosHolder

/**
 * Every photo-picking action gets this same pickedPhotosHolder instance, so additions, removals,
 * clearing and the new entry all act on one selection.
 */
class FrontPageEventComposer(val viewState: FrontPageViewState, val recentPhotosProvider: RecentPhotosProvider, private val pickedPhotosHolder: PickedPhotosHolder): BaseEventComposer<FrontPageEvent>() {

    /**
     * Each returned observable emits only for its own event subclass, so an event type with no
     * entry in this list produces no action at all.
     */
    override fun toActionObservable(events: Observable<FrontPageEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                events.ofType(StartPickingEntriesModeEvent::class.java).map { JustResult(StartMultipleChoiceMode()) },
                events.ofType(StopPickingEntriesModeEvent::class.java).map { JustResult(StopMultipleChoiceMode()) },
                events.ofType(RecentPhotosReadyEvent::class.java).map { JustResult(ToShowRecentPhotos()) },
                events.ofType(ShowRecentPhotosRequestEvent::class.java).map { EnvironmentUseCase.GetRecentPhotos(recentPhotosProvider) },
                events.ofType(AddDevicePhotoToPickedEvent::class.java).map { AddDevicePhotoToPicked(pickedPhotosHolder, it.photo) },
                events.ofType(RemoveDevicePhotoFromPickedEvent::class.java).map { RemoveDevicePhotoFromPicked(pickedPhotosHolder, it.photo) },
                events.ofType(ClearAllPickedPhotosEvent::class.java).map { ClearAllPickedDevicePhotos(pickedPhotosHolder) },
                events.ofType(DoneWithRecentPhotosEvent::class.java).map { JustResult(ToCloseRecentPhotos()) },
                events.ofType(NewEntryWithSelectedPhotosEvent::class.java).map { NewEntryWithRecentPhotos(pickedPhotosHolder) }
        )
    }
}
