/*
 * Holds the task metadata screen's state. The task and whether to load sessions are fixed at
 * construction. Time spent, session count and sessions start null and are filled in together by
 * gotData.
 */
package org.welvitra.diary.core.presentation.screen.taskMetadata

import entity.support.TimeSpent
import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.core.component.architecture.ViewState

class TaskMetadataViewState(
        val task: String,
        val loadSessions: Boolean,
        var timeSpent: TimeSpent? = null,
        var sessionsCount: Int? = null,
        var sessions: List<UIScheduledDateItem.CalendarSession>? = null
): ViewState() {

    /**
     * Mutates this state in place and returns the same instance, then triggers a content render.
     */
    fun gotData(timeSpent: TimeSpent?, sessionsCount: Int?, sessions: List<UIScheduledDateItem.CalendarSession>?): TaskMetadataViewState {
        // All three fields are replaced, so a null argument clears a value set by an earlier call.
        this.timeSpent = timeSpent
        this.sessionsCount = sessionsCount
        this.sessions = sessions
        // Rendering comes only after all three fields are set, so it never sees a mix of old and
        // new values.
        renderContent()
        return this
    }
}
