/*
 * Wires the activity cards screen's view state, event composer and result composer into the base
 * coordinator under the name ActivityCards. It also owns a nested detail-items list coordinator
 * for activities.
 */
package org.welvitra.diary.appcore.presentation.screen.activityCards

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.entity.Activity
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator

class ActivityCardsCoordinator(
        val detailItemsListCoordinator: DetailItemsListCoordinator<Activity>,
        viewState: ActivityCardsViewState,
        eventComposer: ActivityCardsEventComposer,
        resultComposer: ActivityCardsResultComposer
): BaseCoordinator<ActivityCardsViewState, ActivityCardsEvent, ActivityCardsEventComposer>("ActivityCards",
        viewState,
        eventComposer,
        resultComposer
) {
    init {
        // Events start flowing as soon as construction completes.
        startEventEmission()
    }

    override fun destroy() {
        // Destroys the nested list coordinator first, then runs the base teardown.
        detailItemsListCoordinator.destroy()
        super.destroy()
    }
}
