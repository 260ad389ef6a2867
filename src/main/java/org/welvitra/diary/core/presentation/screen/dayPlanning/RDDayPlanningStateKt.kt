/*
 * Converts a DayPlanningViewState into an RDDayPlanningState. Each nullable field goes through its
 * matching converter, and then the base RDState properties are copied. Two toRD extensions are in
 * scope, so the core one is aliased toCoreRD to keep the calls apart.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanning

import org.welvitra.diary.core.presentation.communication.renderData.toRD as toCoreRD
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDayBlockBlock
import org.welvitra.diary.core.presentation.communication.renderData.toRDUIScheduledDateItemCalendarSession

fun DayPlanningViewState.toRD(): RDDayPlanningState {
    // Arguments are named, so their order here need not match the constructor. A null source list
    // stays null because of ?.map. dayStructure is null when either dayUndertakings or its
    // structure is null.
    return RDDayPlanningState(
            dateHabitsViewId = dateHabitsViewId,
            dayPlan = dayUndertakings?.toCoreRD(),
            container = container?.toRD(),
            dayStructure = dayUndertakings?.structure?.jsonData,
            dayStructureChanged = dayStructureChanged,
            toSuggestUpdateBlocks = toSuggestUpdateBlocks?.map { it.toRDUIDayBlockBlock() },
            pastUnfinishedHighPrioritySessions = pastUnfinishedHighPriority?.map { it.toRDUIScheduledDateItemCalendarSession() },
            unknownDateSessions = unknownDate?.map { it.toRDUIScheduledDateItemCalendarSession() },
            autoDoneSessions = autoDoneSessionToReview?.map { it.toRDUIScheduledDateItemCalendarSession() },
            minimizeTodayHabits = minimizeTodayHabits,
            backlogThisWeek = backlogThisWeek?.map { it.toRDUIScheduledDateItemCalendarSession() },
            backlogThisMonth = backlogThisMonth?.map { it.toRDUIScheduledDateItemCalendarSession() }
    ).apply {
        // These base-class properties are set after construction inside apply. The this@toRD label
        // is needed because bare names here would resolve to the new RDDayPlanningState first.
        renderContent = this@toRD.toRenderContent
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        // The notification uses the non-aliased toRD and stays null when no notification is
        // pending.
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
}
