/*
 * Coordinates the activity cards screen by passing its view state, event composer and result
 * composer to BaseCoordinator. It also holds a detail items list coordinator for activities and
 * takes part in tearing it down.
 */
package org.welvitra.diary.appcore.presentation.screen.activitiesCard

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator

class ActivityCardsCoordinator(val detailItemsListCoordinator: DetailItemsListCoordinator<Activity>,
                               viewState: ActivityCardsViewState,
                               eventComposer: ActivityCardsEventComposer,
                               resultComposer: ActivityCardsResultComposer
) : BaseCoordinator<ActivityCardsViewState, ActivityCardsEvent, ActivityCardsEventComposer>(viewState, eventComposer, resultComposer) {

    /**
     * Runs while the coordinator is being built, so the stream is set up before any caller uses
     * it.
     */
    init {
        coordinateDataStreamAndStartEventEmission()
    }

    /**
     * Destroys the nested list coordinator before the base teardown runs.
     */
    override fun destroy() {
        detailItemsListCoordinator.destroy()
        super.destroy()
    }
}
