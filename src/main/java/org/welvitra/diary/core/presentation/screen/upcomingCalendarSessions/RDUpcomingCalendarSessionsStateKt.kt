/*
 * Converts the screen's view state into its render-data snapshot, mapping each nested value
 * through its own RD converter and keeping null values null instead of turning them into empty
 * lists.
 */
package org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions

import presentation.communication.renderData.toRD
import org.welvitra.diary.core.presentation.communication.renderData.toRDUIScheduledDateItemCalendarSession

fun UpcomingCalendarSessionsViewState.toRD(): RDUpcomingCalendarSessionsState {
    val state = RDUpcomingCalendarSessionsState(
            sessions = sessions?.map { it.toRDUIScheduledDateItemCalendarSession() },
            filter = filter?.toRD(),
            range = range?.toRD(),
            includeBacklog = includeBacklog,
            priority = priority?.map { it.toRD() }
    )
    // RDState's common fields are not constructor parameters, so they are copied onto the built
    // object afterwards.
    state.renderContent = this.toRenderContent
    state.finished = this.finished
    state.progressIndicatorShown = this.progressIndicatorShown
    state.progressIndicatorVisibilityChanged = this.progressIndicatorVisibilityChanged
    state.showInAppNotification = this.showInAppNotification?.toRD()
    return state

}
