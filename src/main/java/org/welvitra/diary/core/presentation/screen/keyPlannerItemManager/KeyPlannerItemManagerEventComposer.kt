/*
 * Maps screen events to scheduled item use cases that load the key planner item manager list.
 * LoadEvent uses the values carried in the event, while LoadMoreEvent reads the shared view state.
 */
package org.welvitra.diary.core.presentation.screen.keyPlannerItemManager

import business.useCase.ScheduledItemUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class KeyPlannerItemManagerEventComposer(
        val viewState: KeyPlannerItemManagerViewState,
        val injector: DirectDI) :
        EventComposer<KeyPlannerItemManagerEvent> {

    override fun toUseCase(event: KeyPlannerItemManagerEvent): List<UseCase> {
        val injector = injector
        // A load-more request yields an empty list while a load is running or when nothing more is
        // available. Otherwise it re-queries with double the limit, so 50 becomes 100.
        return when (event) {
            is LoadEvent -> listOf(
                    ScheduledItemUseCase.LoadForKeyPlannerItemManagerView(
                            event.view.toKeyPlannerItemManagerView(),
                            event.textSearch,
                            event.limit,
                            injector.getRepositories()
                    )
            )
            is LoadMoreEvent -> if (!viewState.loading && viewState.hasMore) listOf(
                    ScheduledItemUseCase.LoadForKeyPlannerItemManagerView(
                            viewState.view,
                            viewState.textSearch,
                            viewState.limit * 2,
                            injector.getRepositories()
                    )
            ) else emptyList()
        }
    }

}
