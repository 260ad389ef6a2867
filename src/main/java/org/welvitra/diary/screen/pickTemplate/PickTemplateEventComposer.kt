/*
 * Builds the action streams of the pick template screen from its event stream, and keeps the view
 * state it was given as a public property.
 */
package org.welvitra.diary.screen.pickTemplate

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer

/**
 * Produces [Action]s for [PickTemplateEvent]s from [events];
 * currently none.
 */
class PickTemplateEventComposer constructor(val viewState: PickTemplateViewState): BaseEventComposer<PickTemplateEvent>() {

    override fun toActionObservable(events: Observable<PickTemplateEvent>): ArrayList<Observable<out Action>> {
        // Every call returns a new empty list, so no event of this screen leads to an action here.
        return arrayListOf(
                )
    }
}
