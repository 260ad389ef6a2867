/*
 * Coordinates the front page: its init turns sort changes into sort results, triggers one
 * bulletins board load, and keeps an event bus subscription running in coordinatorScope until that
 * scope ends.
 */
package org.welvitra.diary.core.presentation.screen.frontPage

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach

import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.BaseCoordinator
import org.welvitra.diary.core.presentation.screen.newTimeline.NewTimelineCoordinator

class FrontPageCoordinator(private val timelineCoordinator: NewTimelineCoordinator, viewState: FrontPageViewState, eventComposer: FrontPageEventComposer, resultComposer: FrontPageResultComposer): BaseCoordinator<FrontPageViewState, FrontPageEvent, FrontPageEventComposer>("FrontPage", viewState, eventComposer, resultComposer) {

    init {
        startEventEmission()
        listenToEvent { event ->
            when(event) {
                is ChangeTimelineSortEvent -> {
                    // Example: dateCreatedAscending false gives ToUpdateSort(true).
                    fireResult(ToUpdateSort(!event.dateCreatedAscending))
                }
                else -> {}
            }
        }
        // Initial load; without it the board would load only after the first matching bus event.
        fireEvent(LoadBulletinsBoardEvent)
        // Reload the bulletins whenever local data or cross-device preferences change
        merge(LocalDatabaseBatchUpdatedFlow(EventBus.onEventFlow()), CrossDevicePreferencesUpdatedFlow(EventBus.onEventFlow()))
            .onEach {
                // Each matching event fires its own load, so several updates in quick succession
                // each cause a reload.
                fireEvent(LoadBulletinsBoardEvent)
            }
            .launchIn(coordinatorScope)
    }
}
