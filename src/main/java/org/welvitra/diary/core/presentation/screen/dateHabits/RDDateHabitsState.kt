/*
 * Converts a DateHabitsViewState into RDDateHabitsState, an immutable snapshot made of RD types.
 * toRD maps each field through its own toRD or toRDUIPlannerItem conversion and leaves null lists
 * and filters as null. It then copies the flags shared with the base state classes onto the
 * result.
 */
package org.welvitra.diary.core.presentation.screen.dateHabits

import presentation.communication.renderData.RDDateTimeDate
import presentation.communication.renderData.RDOrganizerFilter
import presentation.communication.renderData.RDScheduledItemIdentifier
import presentation.communication.renderData.RDState
import presentation.communication.renderData.RDUIScheduledItem
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIPlannerItem

data class RDDateHabitsState(
    val date: RDDateTimeDate,
    val loadAll: Boolean,
    val scheduled: List<RDUIScheduledItem.Planner>?,
    val notScheduled: List<RDUIScheduledItem.Planner>? = null,
    val scheduledHabitIds: List<String>? = null,
    val initialScheduled: List<RDScheduledItemIdentifier>? = null,
    val filter: RDOrganizerFilter?

): RDState()

fun DateHabitsViewState.toRD(): RDDateHabitsState {
    /**
     * isToday is not part of RDDateHabitsState, so only the date itself is passed on.
     */
    val rd = RDDateHabitsState(
        date = date.toRD(),
        loadAll = loadAll,
        scheduled = scheduled?.map { it.toRDUIPlannerItem() },
        notScheduled = notScheduled?.map { it.toRDUIPlannerItem() },
        scheduledHabitIds = scheduledHabitIds,
        initialScheduled = initialScheduled?.map { it.toRD() },
        filter = filter?.run { toRD() }
    )
    /**
     * These are not constructor parameters, so they are set after the object is built.
     * renderContent takes its value from toRenderContent.
     */
    rd.renderContent = toRenderContent
    rd.finished = finished
    rd.progressIndicatorShown = progressIndicatorShown
    rd.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    rd.showInAppNotification = showInAppNotification?.run { toRD() }
    return rd
}
