/*
 * Supplies the action-to-result step for the all-categories screen; it returns an empty list, so
 * no action turns into any result here.
 */
package org.welvitra.diary.screen.allCategories

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseActionComposer
import org.welvitra.diary.base.architecture.Result

class AllCategoriesActionComposer: BaseActionComposer() {

    override fun toListOfResultObservable(actions: Observable<Action>): ArrayList<Observable<Result>> {
        return arrayListOf<Observable<Result>>()
    }
}
