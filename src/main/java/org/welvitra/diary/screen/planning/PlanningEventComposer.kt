/*
 * Event composer for the planning screen that maps no events to use cases.
 */
package org.welvitra.diary.screen.planning

import io.reactivex.Observable
import org.welvitra.diary.appcore.architecture.BaseEventComposer
import org.welvitra.diary.appcore.architecture.UseCase

class PlanningEventComposer(val viewState: PlanningViewState): BaseEventComposer<PlanningEvent>() {

    /**
     * The list is empty, so no planning event triggers a use case.
     */
    override fun toActionObservable(events: Observable<PlanningEvent>): ArrayList<Observable<out UseCase>> {
        return arrayListOf()
    }
}
