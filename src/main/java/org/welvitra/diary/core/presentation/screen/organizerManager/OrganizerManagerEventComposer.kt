/*
 * Maps organizer manager events to use cases. Both event kinds produce a single LoadForManager use
 * case, with repositories resolved through the injector. LoadEvent takes its parameters from the
 * event, while LoadMoreEvent reads them from the shared view state.
 */
package org.welvitra.diary.core.presentation.screen.organizerManager

import org.welvitra.diary.appcore.business.useCase.OrganizerUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class OrganizerManagerEventComposer(
        val viewState: OrganizerManagerViewState,
        val injector: DirectDI
) : EventComposer<OrganizerManagerEvent> {
    override fun toUseCase(event: OrganizerManagerEvent): List<UseCase> = when (event) {
        is LoadEvent -> {
            // The event carries a serializable view that is converted back here, whereas
            // LoadMoreEvent uses viewState.view directly.
            val view = event.view.toOrganizerManagerView()
            val textSearch = event.textSearch
            val limit = event.limit
            listOf(
                    OrganizerUseCase.LoadForManager(
                            view,
                            limit,
                            textSearch,
                            getRepositories(injector)
                    )
            )
        }
        is LoadMoreEvent -> {
            // No use case is produced while a load is running or when content reports no more
            // items. Null content does not block, because null == false is false.
            if (viewState.loading || viewState.content?.hasMore == false) emptyList()
            else {
                val view = viewState.view
                val textSearch = viewState.textSearch
                // Load more re-requests from the start with a doubled limit, so a limit of 20 asks
                // for 40.
                val limit = viewState.limit * 2
                listOf(
                        OrganizerUseCase.LoadForManager(
                                view,
                                limit,
                                textSearch,
                                getRepositories(injector)
                        )
                )
            }
        }
    }

}
