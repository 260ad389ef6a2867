/*
 * Maps each timeline screen event to the use cases that handle it, reading the shared view state
 * for configs, limit and the current selection. Query events become TimelineUseCase.QueryNew with
 * repositories taken from the injector. Selection changes become JustResult wrappers carrying a
 * NewTimelineResult directly. Organizer and color edits act on the selected entries. Loading more,
 * scope and sort events are returned as HandleByCoordinator.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.architecture.EventComposer
import org.welvitra.diary.core.component.architecture.HandleByCoordinator
import org.welvitra.diary.core.component.architecture.JustResult
import org.welvitra.diary.core.component.architecture.UseCase
import org.kodein.di.DirectDI
import entity.Organizer
import utils.getRepositories
import utils.repositories

class NewTimelineEventComposer(
        val viewState: NewTimelineViewState,
        val injector: DirectDI,
) : EventComposer<NewTimelineEvent> {

    override fun toUseCase(event: NewTimelineEvent): List<UseCase> {
        // With no else branch this when is exhaustive over the sealed event types, so a new
        // subclass needs a branch here.
        return when (event) {
            is QueryEvent -> {
                listOf(TimelineUseCase.QueryNew(event.configs, event.limit, injector.repositories, event.searchKey))
            }
            is SearchEvent -> {
                // Search reuses the current configs and limit and replaces only the search key
                // with the event text.
                listOf(TimelineUseCase.QueryNew(viewState.timelineConfigs, viewState.limit, injector.repositories, event.text))
            }
            is LoadMoreEvent -> {
                listOf(HandleByCoordinator)
            }
            is SetScopeEvent -> {
                listOf(HandleByCoordinator)
            }
            is ToggleSelectionForTimelineEntry -> {
                listOf(JustResult(NewTimelineResult.ToggleSelectionForEntry(event.entry)))
            }
            is SelectTimelineRangeToEntry -> {
                listOf(JustResult(NewTimelineResult.SelectRangeToEntry(event.entry)))
            }
            is StopSelectionEvent -> {
                listOf(JustResult(NewTimelineResult.SelectionStopped))
            }
            is SelectAllEvent -> {
                // Select all ignores the paging limit and queries with UInt.MAX_VALUE (4294967295)
                // as the limit.
                listOf(TimelineUseCase.QueryNew(viewState.timelineConfigs, UInt.MAX_VALUE.toLong(), injector.repositories, event = event))
            }
            is EditSelectedItemsOrganizersEvent -> {
                val addItems = event.add.map { it.toItem<Organizer>() }
                val removeItems = event.remove.map { it.toItem<Organizer>() }
                listOf(TimelineUseCase.EditOrganizers(addItems, removeItems, viewState.selectedTimelineEntries, injector.repositories, event))
            }
            is EditSelectedItemsColorEvent -> {
                listOf(TimelineUseCase.EditColor(viewState.selectedTimelineEntries, event.color.toColor(), injector.repositories))
            }
            is MoveSelectedItemsEvent -> {
                // A move is an organizer edit that adds the target organizer to every selected
                // entry and removes the source one.
                listOf(TimelineUseCase.EditOrganizers(
                        listOf(event.toOrganizer.toItem()),
                        listOf(event.fromOrganizer.toItem()),
                        viewState.selectedTimelineEntries, injector.repositories,
                        event
                ))
            }
            is SetSortEvent -> {
                listOf(HandleByCoordinator)
            }
        }
    }
}
