/*
 * Supplies this screen's action-to-result wiring to BaseActionComposer, but returns an empty list,
 * so no action here turns into a result.
 */
package org.welvitra.diary.screen.allActivities

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result

class AllActivitiesActionComposer : BaseActionComposer() {
       override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
           return arrayListOf()
       }
}
