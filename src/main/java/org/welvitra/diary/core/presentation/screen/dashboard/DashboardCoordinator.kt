/*
 * Loads dashboard panels as soon as the coordinator is built and reloads them after embedding
 * databases change. The constructor passes the view state and both composers to the base
 * coordinator. The init block then subscribes to the event bus, so panel results flow back through
 * the result composer into the shared view state.
 */
package org.welvitra.diary.core.presentation.screen.dashboard

import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import org.welvitra.diary.appcore.business.useCase.EmbeddingUseCase
import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.data.Repositories

class DashboardCoordinator(
        repositories: Repositories,
        viewState: DashboardViewState,
        eventComposer: DashboardEventComposer,
        resultComposer: DashboardResultComposer
) : BaseCoordinator<DashboardViewState, DashboardEvent, DashboardEventComposer>(
        "Dashboard",
        viewState,
        eventComposer,
        resultComposer
) {
    init {
        startEventEmission()

        // Reload panels once on start and whenever embedding data changes
        EventBus.onDatabasesUpdatedFlow(EmbeddingModel).debounce(300).onStart {
            emit(Unit)
        }.onEach {
            // The parent is read from the view state on every reload.
            processUseCase(EmbeddingUseCase.GetPanels(viewState.parent, repositories))
        }.launchIn(coordinatorScope)
    }

}
