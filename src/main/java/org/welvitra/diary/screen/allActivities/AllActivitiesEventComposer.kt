/*
 * Maps this screen's events to actions for BaseEventComposer; the list is empty, so no event
 * produces an action.
 */
package org.welvitra.diary.screen.allActivities

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer

class AllActivitiesEventComposer : BaseEventComposer<AllActivitiesEvent>() {
    override fun toActionObservable(events: Observable<AllActivitiesEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf()
    }

}
