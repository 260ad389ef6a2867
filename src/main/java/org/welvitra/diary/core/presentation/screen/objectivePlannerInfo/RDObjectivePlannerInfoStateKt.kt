/*
 * Converts the screen's view state into its render data, mapping each nested model through its own
 * converter and then copying shared presentation flags onto the result.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import presentation.communication.renderData.RDUISnapshot
import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDDraft
import presentation.communication.renderData.toRDUIItem
import presentation.communication.renderData.toRDUIPlannerItem
import presentation.communication.renderData.toRDUIRelationshipMention
import presentation.communication.renderData.toRDUISnapshot
import presentation.communication.renderData.toRDUITask

fun ObjectivePlannerInfoViewState.toRD(): RDObjectivePlannerInfoState {
    val state =  RDObjectivePlannerInfoState(
        loading = loading,
        timeSpent = timeSpent?.toRD(),
        sessionsCount = sessionsCount,
        plannerItems = plannerItems?.map { it.toRDUIPlannerItem() },
        draftSessions = draftSessions?.map { it.toRDDraft() },
        dateSchedulers = schedulers.map { it.toRDUIItem() },
        snapshots = snapshots?.map { it.toRDUISnapshot() as RDUISnapshot.Objective },
        snapshotCount = snapshotCount,
        childrenTasks = childrenTask?.map { it.toRDUITask() },
        childrenTaskCount = childrenTaskCount,
        focusedMonth = focusedMonth.toRD(),
        focusedMonthAnticipatedCalendarSessions = focusedMonthAnticipatedItems
            .mapKeys { it.key.toRD() }
            .mapValues {
                it.value.map { it.toRDUIPlannerItem() }
            },
        mentions = mentions?.map { it.toRDUIRelationshipMention() }
    ).apply {
        renderContent = toRenderContent
        // The this@toRD label is needed because inside apply an unqualified name resolves to the
        // new state first, so without it each flag would be assigned its own value.
        finished = this@toRD.finished
        progressIndicatorShown = this@toRD.progressIndicatorShown
        progressIndicatorVisibilityChanged = this@toRD.progressIndicatorVisibilityChanged
        showInAppNotification = this@toRD.showInAppNotification?.toRD()
    }
    return state
}
