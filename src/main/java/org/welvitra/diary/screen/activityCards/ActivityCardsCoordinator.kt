/*
 * Wires the screen's view state, composers, Realm and schedulers into BaseCoordinator; all stream
 * behavior comes from the base class and the composers passed in.
 */
package org.welvitra.diary.screen.activityCards

import io.realm.Realm
import org.welvitra.diary.android.Schedulers
import org.welvitra.diary.base.architecture.BaseCoordinator

class ActivityCardsCoordinator(
        viewState: ActivityCardsViewState,
        actionComposer: ActivityCardsActionComposer,
        eventComposer: ActivityCardsEventComposer,
        resultComposer: ActivityCardsResultComposer,
        realm: Realm,
        schedulers: Schedulers
): BaseCoordinator<ActivityCardsViewState, ActivityCardsEvent, ActivityCardsActionComposer, ActivityCardsEventComposer>(
        viewState,
        actionComposer,
        eventComposer,
        resultComposer,
        realm,
        schedulers
){

    init {
        // Starting in init means the streams run as soon as the coordinator is constructed.
        coordinateDataStreamAndStartEventEmission()
    }
}
