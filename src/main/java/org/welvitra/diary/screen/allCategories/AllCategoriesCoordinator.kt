/*
 * Wires the all-categories screen's view state, composers, Realm and schedulers into
 * BaseCoordinator, which gets every argument unchanged.
 */
package org.welvitra.diary.screen.allCategories

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator

class AllCategoriesCoordinator(viewStateArg: AllCategoriesViewState, actionComposerArg: AllCategoriesActionComposer, eventComposerArg: AllCategoriesEventComposer, resultComposerArg: AllCategoriesResultComposer, realmArg: Realm, schedulersArg: Schedulers)
            : BaseCoordinator<AllCategoriesViewState, AllCategoriesEvent, AllCategoriesActionComposer, AllCategoriesEventComposer>
        (viewStateArg, actionComposerArg, eventComposerArg, resultComposerArg, realmArg, schedulersArg) {

    init {
        // Kotlin runs the base constructor before this init block, so all arguments are stored by
        // then, and creating the coordinator is enough to start event emission.
        coordinateDataStreamAndStartEventEmission()
    }
}
