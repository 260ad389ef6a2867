/*
 * Runs the detail items list queries. On construction it starts event emission, fires a query for
 * the view state's querySpec, and subscribes to database updates for the view state's model so the
 * query runs again, debounced by 100 ms. Each query is sent as a QueryEvent through fireEvent.
 * Callers can read the size of each successful query's result through listenToResult.
 */
package org.welvitra.diary.core.presentation.screen.detailItemsList

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.debounceMillisMain
import org.welvitra.diary.core.extensionFunction.subscribeThreadLocal
import org.welvitra.diary.core.presentation.screen.user.UserCoordinator

class DetailItemsListCoordinator(
    userCoordinator: UserCoordinator,
    viewState: DetailItemsListViewState,
    eventComposer: DetailItemsListEventComposer,
    resultComposer: DetailItemsListResultComposer,
) : BaseCoordinator<DetailItemsListViewState, DetailItemsListEvent, DetailItemsListEventComposer>(
    viewType = "DetailItemsList",
    viewState = viewState,
    eventComposer = eventComposer,
    resultComposer = resultComposer,
) {

    init {
        startEventEmission()
        query(viewState.querySpec)

        // Re-run the query whenever the databases of this model change
        disposeOnDestroy(
            EventBus.onDatabasesUpdated(viewState.model)
                .debounceMillisMain(100L)
                .subscribeThreadLocal {
                    // The lambda reads viewState.querySpec each time it runs, so a spec changed in
                    // the view state is used by later re-queries.
                    query(viewState.querySpec)
                }
        )
    }

    /**
     * Results other than OrganizerUseCase.Query.Success are ignored. For a success, the action
     * receives the size of its result list.
     */
    fun onItemsCountUpdated(action: (Int) -> Unit) {
        listenToResult { result ->
            when (result) {
                is OrganizerUseCase.Query.Success<*> -> {
                    action(result.result.size)
                }
            }
        }
    }

    /**
     * Does not run the query itself. It fires a QueryEvent, which DetailItemsListEventComposer
     * maps to OrganizerUseCase.Query for viewState.model.
     */
    fun query(querySpec: OldQuerySpec) {
        fireEvent(QueryEvent(querySpec))
    }
}
