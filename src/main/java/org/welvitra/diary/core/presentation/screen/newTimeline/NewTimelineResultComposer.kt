/*
 * Turns timeline use-case results and local selection results into the next view state. Some
 * branches mutate the passed state through calls like showProgress, hideProgress or clearSelection
 * and return that same object. The query branches return whatever queryStarted or gotTimeline
 * returns. Any result not matched here falls through to the base composer.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import component.architecture.UseCaseResult

import org.welvitra.diary.appcore.business.useCase.TimelineUseCase
import org.welvitra.diary.core.component.DI
import org.welvitra.diary.core.component.architecture.BaseResultComposer
import org.welvitra.diary.core.presentation.screen.organizer.OrganizerViewController

import presentation.support.InAppNotification
import presentation.support.InAppNotificationAction

class NewTimelineResultComposer(viewState: NewTimelineViewState): BaseResultComposer<NewTimelineViewState>(viewState) {

    override fun updateState(result: UseCaseResult, state: NewTimelineViewState): NewTimelineViewState {
        return when (result) {
            is TimelineUseCase.QueryNew.Started -> {
                // A select-all query only shows progress here and leaves the query parameters
                // untouched, so the current timeline stays on screen until Success arrives.
                if (result.event is SelectAllEvent) {
                    state.showProgress()
                    state
                } else {
                    state.queryStarted(
                        configs = result.configs,
                        scope = result.scope,
                        limit = result.limit,
                        searchKey = result.searchKey
                    )
                }
            }
            is TimelineUseCase.QueryNew.Success -> {
                // A select-all result is taken under the current limit, so later re-queries and
                // paging keep that limit instead of loading every entry.
                val newState = state.gotTimeline(
                    timeline = result.timeline,
                    hasMore = result.hasMore,
                    configs = result.configs,
                    scope = result.scope,
                    limit = if (result.event is SelectAllEvent) state.limit else result.limit,
                    searchKey = result.searchKey
                )
                // After a select-all load, selectAll is applied and the progress shown in the
                // Started branch is hidden on the new state.
                if (result.event is SelectAllEvent) {
                    newState.selectAll()
                        .hideProgress()
                }
                newState
            }
            is NewTimelineResult.ToggleSelectionForEntry -> state.toggleSelectionFor(result.entry)
            is NewTimelineResult.SelectionStopped -> state.clearSelection()
            is NewTimelineResult.SelectRangeToEntry -> state.selectRangeTo(result.entry)
            is TimelineUseCase.EditColor.Started,
            is TimelineUseCase.EditOrganizers.Started -> {
                // Both edit kinds show progress when they start, and their Success branches hide
                // it again.
                state.showProgress()
                state
            }
            is TimelineUseCase.EditOrganizers.Success -> {
                // The notification text depends on the batch event that started the edit. Any
                // other event type gets no notification but still hides progress and clears the
                // selection below.
                when (val event = result.event) {
                    is EditSelectedItemsOrganizersEvent -> {
                        // The item count is read from the selection before clearSelection runs at
                        // the end of this branch.
                        state.showInAppNotification(InAppNotification.simple(
                            DI.strings.notify_operation_done_for_number_of_items(
                                viewState.selectedTimelineEntries.size
                            )
                        ))
                    }
                    is MoveSelectedItemsEvent -> {
                        // The count comes from the moved items in the result, and the action opens
                        // the target organizer.
                        state.showInAppNotification(InAppNotification(
                            title = DI.strings.batch_organizing_notify_successfully_moved_to_another_organizer(result.timelineItems.size),
                            action = InAppNotificationAction.view(OrganizerViewController.info(event.toOrganizer.toItem()))
                        ))
                    }
                }

                state.hideProgress()
                // The selection is cleared only after the notification, so the count above still
                // sees the selected entries.
                state.clearSelection()
                state
            }
            is TimelineUseCase.EditColor.Success -> {
                // This is the same count-before-clear order as the organizers branch, reporting
                // the number of selected entries.
                state.showInAppNotification(InAppNotification.simple(
                    DI.strings.notify_operation_done_for_number_of_items(
                        viewState.selectedTimelineEntries.size
                    )
                ))
                state.hideProgress()
                state.clearSelection()
                state
            }
            else -> super.updateState(result, state)
        }
    }
}
