/*
 * Translates screen events into use cases: a LoadEvent becomes a single GetUpcomingPlannerItems
 * request whose serializable filter, range, priority and block values are converted back to domain
 * types, with nulls passed through unchanged.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import business.useCase.ScheduledItemUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import utils.getRepositories

class UpcomingKeyPlannerItemsEventComposer (
    val viewState: UpcomingKeyPlannerItemsViewState,
    val injector: DirectDI
) : EventComposer<UpcomingKeyPlannerItemsEvent> {

    override fun toUseCase(event: UpcomingKeyPlannerItemsEvent): List<UseCase> {
        return when(event) {
            is LoadEvent -> {

                // Repositories are looked up from the injector on every load instead of being held
                // by the composer.
                listOf(ScheduledItemUseCase.GetUpcomingPlannerItems(
                    filter =  event.filter?.toOrganizerFilter(),
                    range = event.range?.toDateRange(),
                    includeBacklog = event.includeBacklog,
                    priority = event.priority?.map { it.toPriority() },
                    block = event.block?.map { it.toBlockFilter() },
                    repositories = getRepositories(injector)
                ))
            }
        }
    }
}
