/*
 * Turns all-templates events into action streams for the coordinator.
 */
package org.welvitra.diary.screen.allTemplates

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer

class AllTemplatesEventComposer(val viewState: AllTemplatesViewState): BaseEventComposer<AllTemplatesEvent>() {

    /**
     * Returns an empty list, so no event from this screen yields an action.
     */
    override fun toActionObservable(events: Observable<AllTemplatesEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf()
    }
}
