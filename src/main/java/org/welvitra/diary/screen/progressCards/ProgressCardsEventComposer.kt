/*
 * Builds the action streams of the progress cards screen from its event stream for the base
 * coordinator.
 */
package org.welvitra.diary.screen.progressCards

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer

/**
 * Produces [Action]s for [ProgressCardsEvent]s from [events];
 * currently none.
 */
class ProgressCardsEventComposer: BaseEventComposer<ProgressCardsEvent>() {

    override fun toActionObservable(events: Observable<ProgressCardsEvent>): ArrayList<Observable<out Action>> {
        // Every call returns a new empty list, so no event of this screen produces an action.
        return arrayListOf(
                )
    }
}
