/*
 * Converts front-page events into use-case streams. Each of three event types is filtered from the
 * shared event stream and mapped to a JustResult wrapping a Result. The start and stop picking
 * events become multiple-choice mode results, which FrontPageResultComposer applies to the view
 * state. The clear event also empties pickedPhotosHolder before it emits its success result.
 */
package org.welvitra.diary.appcore.presentation.screen.frontPage

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.JustResult
import org.welvitra.diary.appcore.component.RecentPhotosProvider
import org.welvitra.diary.appcore.presentation.feature.recentPhotosPicker.QuickEntryPhotosAndMoodHolderHelper

class FrontPageEventComposer(
        val viewState: FrontPageViewState,
        val recentPhotosProvider: RecentPhotosProvider,
        private val pickedPhotosHolder: QuickEntryPhotosAndMoodHolderHelper) : BaseEventComposer<FrontPageEvent>() {
    override fun toActionObservable(events: Observable<FrontPageEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf(*arrayOf(
                events.ofType(StartPickingEntriesModeEvent::class.java)
        .map { JustResult(StartMultipleChoiceMode()) },
                events.ofType(StopPickingEntriesModeEvent::class.java)
        .map { JustResult(StopMultipleChoiceMode()) },
                events.ofType(ClearAllPickedPhotosEvent::class.java)
        .map {
            // The holder is cleared inside map, so the clear happens on every emitted clear event.
            pickedPhotosHolder.clearAll()
            JustResult(ClearAllDevicePhotoFromPickedSuccess())
        }
        ))
    }
}
