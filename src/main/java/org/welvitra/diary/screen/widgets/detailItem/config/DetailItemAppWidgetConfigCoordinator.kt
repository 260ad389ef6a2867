/*
 * Coordinator for the detail-item widget config screen, built by DetailItemAppWidgetConfigModule
 * from the shared view state and the two composers.
 */
package org.welvitra.diary.screen.widgets.detailItem.config

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.data.repository.Repositories

class DetailItemAppWidgetConfigCoordinator(
        repositories: Repositories,
        viewState: DetailItemAppWidgetConfigViewState,
        eventComposer: DetailItemAppWidgetConfigEventComposer,
        resultComposer: DetailItemAppWidgetConfigResultComposer): BaseCoordinator<DetailItemAppWidgetConfigViewState, DetailItemAppWidgetConfigEvent, DetailItemAppWidgetConfigEventComposer> (
        viewState,
        eventComposer,
        resultComposer
) {

    init {
        // Runs in init, so the wiring starts once the base class holds the view state and both
        // composers.
        coordinateDataStreamAndStartEventEmission()
    }

}
