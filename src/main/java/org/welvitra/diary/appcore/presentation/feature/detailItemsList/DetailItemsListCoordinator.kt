/*
 * Runs a list of DetailItem subtypes by wrapping every query request in a QueryEvent for
 * fireEvent. On construction it starts the base class's event handling, fires one query with the
 * view state's spec, then re-queries after each debounced database update EventBus reports for the
 * view state's model.
 */
package org.welvitra.diary.appcore.presentation.feature.detailItemsList

import org.welvitra.diary.appcore.architecture.BaseCoordinator
import org.welvitra.diary.appcore.architecture.EventBus
import org.welvitra.diary.appcore.data.repository.Repositories
import org.welvitra.diary.appcore.data.repository.base.QuerySpec
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.appcore.extensionFunction.debounceMillis

class DetailItemsListCoordinator<T : DetailItem> (
        repositories: Repositories,
        viewState: DetailItemsListViewState<T>,
        eventComposer: DetailItemsListEventComposer<T>,
        resultComposer: DetailItemsListResultComposer<T>
): BaseCoordinator<DetailItemsListViewState<T>, DetailItemsListEvent, DetailItemsListEventComposer<T>>(viewState, eventComposer, resultComposer) {
    init {
        coordinateDataStreamAndStartEventEmission()
        query(viewState.querySpec)
        EventBus.onDatabasesUpdated(viewState.model)
                .debounceMillis(100)
                .subscribe {
                    // viewState.querySpec is read anew on each update, so whatever spec is current
                    // then is re-run.
                    query(viewState.querySpec)
                }.disposeOnDestroy()
    }

    fun query(querySpec: QuerySpec) {
        fireEvent(QueryEvent(querySpec))
    }

    fun search(key: String) {
        // The search key changes only the spec sent in this event; viewState.querySpec is not
        // reassigned here.
        fireEvent(QueryEvent(viewState.querySpec.applySearchKey(key)))
    }
}
