/*
 * Drives the detail items list screen on top of BaseCoordinator, which receives the screen name,
 * the view state and both composers. At construction it starts event emission and listens for
 * events. It passes each SearchEvent's key to the embedded list coordinator and ignores every
 * other event.
 */
package org.welvitra.diary.appcore.presentation.screen.detailItemsListScreen

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator

class DetailItemsListScreenCoordinator(
        val detailItemsListCoordinator: DetailItemsListCoordinator<out DetailItem>,
        model: EntityModel<out DetailItem>,
        viewState: DetailItemsListScreenViewState,
        eventComposer: DetailItemsListScreenEventComposer,
        resultComposer: DetailItemsListScreenResultComposer
): BaseCoordinator<DetailItemsListScreenViewState, DetailItemsListScreenEvent, DetailItemsListScreenEventComposer>(
        "DetailItemsListScreen",
        viewState,
        eventComposer,
        resultComposer
) {

    val model: EntityModel<DetailItem> = model as EntityModel<DetailItem>

    init {
        startEventEmission()
        listenToEvent {
            when (it) {
                is SearchEvent -> {
                    // Only the search runs here, because the event composer answers SearchEvent
                    // with nothing more than a ToUpdateSearchKey result.
                    detailItemsListCoordinator.search(it.key)
                }
                else -> {}
            }
        }
    }

    override fun destroy() {
        // The child list coordinator is torn down before the base teardown runs.
        detailItemsListCoordinator.destroy()
        super.destroy()
    }
}
