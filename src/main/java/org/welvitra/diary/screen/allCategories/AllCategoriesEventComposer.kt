/*
 * Maps all-categories events to actions; the returned list is empty, so events from this screen
 * produce no actions.
 */
package org.welvitra.diary.screen.allCategories

import io.reactivex.Observable
import org.welvitra.diary.base.architecture.Action
import org.welvitra.diary.base.architecture.BaseEventComposer

class AllCategoriesEventComposer: BaseEventComposer<AllCategoriesEvent>() {

    override fun toActionObservable(events: Observable<AllCategoriesEvent>): ArrayList<Observable<out Action>> {
        return arrayListOf<Observable<out Action>>()
    }
}
