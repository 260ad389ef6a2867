/*
 * Wires the detail-items list screen by handing its view state and both composers to
 * BaseCoordinator. At start-up it fires a query for the given spec. It fires the query again after
 * every database update for the model. It forwards search events to the feature coordinator
 * instead of querying itself. Fired query events travel to the event composer, which maps them to
 * use cases, and their results reach the view state through the result composer.
 */
package org.welvitra.diary.appcore.presentation.screen.entriesContainersList

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.presentation.feature.detailItemsList.DetailItemsListCoordinator

class DetailItemsListScreenCoordinator(
        val detailItemsListCoordinator: DetailItemsListCoordinator<out DetailItem>,
        val model: EntityModel<out DetailItem>,
        querySpec: QuerySpec,
        viewState: DetailItemsListScreenViewState,
        eventComposer: DetailItemsListScreenEventComposer,
        resultComposer: DetailItemsListScreenResultComposer
) : BaseCoordinator<DetailItemsListScreenViewState, DetailItemsListScreenEvent, DetailItemsListScreenEventComposer>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        // The constructor's querySpec is captured once and reused for this query and for every
        // re-query after a database update.
        fireQuery(querySpec)

        // Re-run the query whenever the database changes for this model
        disposeOnDestroy(
                EventBus.onDatabaseUpdated(model).subscribe {
                    fireQuery(querySpec)
                }
        )

        // Search is delegated to the feature coordinator with the event's key rather than turned
        // into a new QueryEvent.
        disposeOnDestroy(
                observeForEvent(SearchEvent::class.java).subscribe {
                    detailItemsListCoordinator.search(it.key)
                }
        )
    }

    private fun fireQuery(spec: QuerySpec) {
        fireEvent(QueryEvent(spec))
    }

    /**
     * The feature coordinator is destroyed first, then the base destroy runs for everything
     * registered through disposeOnDestroy.
     */
    override fun destroy() {
        detailItemsListCoordinator.destroy()
        super.destroy()
    }
}
