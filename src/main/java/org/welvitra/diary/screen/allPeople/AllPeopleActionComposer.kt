/*
 * Action composer for the all-people screen; it turns incoming actions into no result streams.
 */
package org.welvitra.diary.screen.allPeople

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result

class AllPeopleActionComposer: BaseActionComposer() {
    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        // A new empty list on each call, so actions never yield results.
        return arrayListOf()
    }
}
