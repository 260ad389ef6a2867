/*
 * Maps search toggling events to actions. StartSearchEvent and StopSearchEvent each become a
 * JustResult wrapping ToStartSearch or ToStopSearch. Other event types, such as
 * SearchFieldUpdatedEvent, produce no action here.
 */
package org.welvitra.diary.screen.entriesGroup

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult

class EntriesGroupEventComposer(val viewState: EntriesGroupViewState) : BaseEventComposer<EntriesGroupEvent>() {
    override fun toActionObservable(events: Observable<EntriesGroupEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                events.ofType(StartSearchEvent::class.java).map {
                    JustResult(ToStartSearch)
                },
                events.ofType(StopSearchEvent::class.java).map {
                    JustResult(ToStopSearch)
                }
        )
    }

}
