/*
 * Maps each SearchKeyUpdateEvent to a JustResult action that wraps SearchKeyUpdated with the same
 * key; other search events produce no action here.
 */
package org.welvitra.diary.screen.search

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer
import org.welvitra.diary.business.JustResult

class SearchEventComposer : BaseEventComposer<SearchEvent>() {
    override fun toActionObservable(events: Observable<SearchEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf(
                events.ofType(SearchKeyUpdateEvent::class.java)
                        .map { JustResult(SearchKeyUpdated(it.key)) }
        )
    }
}
