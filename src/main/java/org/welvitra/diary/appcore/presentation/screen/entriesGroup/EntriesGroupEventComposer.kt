/*
 * Turns entries-group screen events into use-case streams for the base composer. Only
 * StartSearchEvent and StopSearchEvent are mapped here. Each mapper ignores the event's contents
 * and wraps a fixed marker in JustResult, and the result composer matches that marker to switch
 * search mode.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesGroup

import io.reactivex.Observable
import io.reactivex.functions.Function
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase
import org.welvitra.diary.appcore.component.JustResult

class EntriesGroupEventComposer(val viewState: EntriesGroupViewState) : BaseEventComposer<EntriesGroupEvent>() {
    override fun toActionObservable(events: Observable<EntriesGroupEvent>): ArrayList<Observable<out UseCase>> {
         // Each ofType stream filters the shared event stream, so events of any other subtype
         // yield no use case from this composer.
         return arrayListOf(
                 events.ofType(StartSearchEvent::class.java).map(StartSearchMapper),
                 events.ofType(StopSearchEvent::class.java).map(StopSearchMapper)
         )
    }

    /**
     * Stateless object, so one instance serves every subscription.
     */
    object StartSearchMapper: Function<StartSearchEvent, JustResult>{
        override fun apply(t: StartSearchEvent): JustResult {
            return t.toStartSearchResult()
        }

        /**
         * The receiver event carries no data, so the result is always the same ToStartSearch
         * marker.
         */
        fun StartSearchEvent.toStartSearchResult(): JustResult {
            return JustResult(ToStartSearch)
        }
    }

    /**
     * Mirrors StartSearchMapper but yields the ToStopSearch marker.
     */
    object StopSearchMapper: Function<StopSearchEvent, JustResult>{
        override fun apply(t: StopSearchEvent): JustResult {
            return t.toStopSearchResult()
        }

        fun StopSearchEvent.toStopSearchResult(): JustResult {
            return JustResult(ToStopSearch)
        }
    }
}
