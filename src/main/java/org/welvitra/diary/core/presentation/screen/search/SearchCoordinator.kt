/*
 * Coordinates the search screen: hands the view state and composers to BaseCoordinator under the
 * name "Search", then re-runs searches through DoSearchEvent, reading spec and limit from the view
 * state each time.
 */
package org.welvitra.diary.core.presentation.screen.search

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.getAll
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.presentation.screen.user.UserViewState

class SearchCoordinator(
    userViewState: UserViewState,
    repositories: Repositories,
    viewState: SearchViewState,
    eventComposer: SearchEventComposer,
    resultComposer: SearchResultComposer,
) : BaseCoordinator<SearchViewState, SearchEvent, SearchEventComposer>(
    "Search",
    viewState,
    eventComposer,
    resultComposer,
) {

    /**
     * onStart sits after debounce, so the first search fires at once; database updates less than
     * 500 ms apart yield one search.
     */
    init {
        // Started before the database flow is launched.
        startEventEmission()
        // Search once on start and again whenever any entity database changes
        EventBus.onDatabasesUpdatedFlow(*EntityModel.getAll().toList().toTypedArray())
            .debounce(500)
            .onStart { emit(Unit) }
            .onEach { fireEvent(DoSearchEvent(viewState.spec, viewState.limit)) }
            .launchIn(coordinatorScope)

    }

}
