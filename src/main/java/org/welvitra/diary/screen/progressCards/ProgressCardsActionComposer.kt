/*
 * Turns the progress cards action stream into result streams for the base coordinator.
 */
package org.welvitra.diary.screen.progressCards

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result

/**
 * Produces [Result]s for [Action]s; currently none.
 */

class ProgressCardsActionComposer : BaseActionComposer() {

    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        // Every call returns a new empty list, so no action of this screen yields a result.
        return arrayListOf(
        )
    }
}
