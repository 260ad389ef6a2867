/*
 * Coordinates the progress cards screen around an embedded detail-items list of Progress entities.
 * It starts the base event handling at construction. On destroy it ends the list coordinator
 * before running its own base teardown.
 */
package org.welvitra.diary.appcore.presentation.screen.progressCards

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.entity.Progress
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator

class ProgressCardsCoordinator(val detailItemsListCoordinator: DetailItemsListCoordinator<Progress>,
                               viewState: ProgressCardsViewState,
                               eventComposer: ProgressCardsEventComposer,
                               resultComposer: ProgressCardsResultComposer): BaseCoordinator<ProgressCardsViewState, ProgressCardsEvent, ProgressCardsEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
    }

    override fun destroy() {
        // The list coordinator is passed in from outside, and this override is where it is ended
        // along with the screen, before the base teardown runs.
        detailItemsListCoordinator.destroy()
        super.destroy()
    }
}
