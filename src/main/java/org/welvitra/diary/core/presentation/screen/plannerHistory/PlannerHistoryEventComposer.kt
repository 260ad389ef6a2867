/*
 * Turns planner history events into PlannerUseCase.LoadBlockHistory requests. LoadEvent converts
 * its serializable block and types back into domain filters. LoadMoreEvent reuses the block, types
 * and limit held in the shared view state.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import business.useCase.PlannerUseCase

import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI

import utils.NonEmptyList
import utils.getRepositories

import value.ScheduledItemType

class PlannerHistoryEventComposer(
    val viewState: PlannerHistoryViewState,
    val injector: DirectDI
) : EventComposer<PlannerHistoryEvent> {

    override fun toUseCase(event: PlannerHistoryEvent): List<UseCase> {
        return when (event) {
            is LoadEvent -> {
                // The types list is rebuilt as a NonEmptyList, with its first item as the head;
                // for example, [A, B, C] becomes NonEmptyList.of(A, B, C).
                val block = event.block.toBlockFilter()
                // An empty type list is treated as no type filter
                val types: NonEmptyList<ScheduledItemType>? = event.types?.map { it.toScheduledItemType() }?.let { list ->
                    if (list.isEmpty()) null
                    else NonEmptyList.of(list.first(), *list.drop(1).toTypedArray())
                }
                val limit = event.limit
                listOf(PlannerUseCase.LoadBlockHistory(block, types, limit, injector.getRepositories()))
            }
            LoadMoreEvent -> {
                // No use case is produced while a load is running or when hasMore is false.
                // Otherwise the limit doubles, so a limit of 20 requests 40 items.
                if (viewState.isLoading || !viewState.hasMore) emptyList()
                else listOf(PlannerUseCase.LoadBlockHistory(viewState.block, viewState.types, viewState.limit * 2, injector.getRepositories()))
            }
        }
    }

}
