/*
 * Passes the screen's view state, composers, Realm and schedulers to BaseCoordinator, then starts
 * stream processing while the coordinator is still being built.
 */
package org.welvitra.diary.screen.allActivities

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator

class AllActivitiesCoordinator(viewState: AllActivitiesViewState,
                               actionComposer: AllActivitiesActionComposer,
                               eventComposer: AllActivitiesEventComposer,
                               resultComposer: AllActivitiesResultComposer,
                               realm: Realm,
                               schedulers: Schedulers
) : BaseCoordinator<AllActivitiesViewState, AllActivitiesEvent, AllActivitiesActionComposer, AllActivitiesEventComposer>(viewState, actionComposer, eventComposer, resultComposer, realm, schedulers) {

    /**
     * Runs from init, after the base constructor has received every dependency, so the streams
     * start during construction and callers need no separate start call.
     */
    init {
        coordinateDataStreamAndStartEventEmission()
    }
}
