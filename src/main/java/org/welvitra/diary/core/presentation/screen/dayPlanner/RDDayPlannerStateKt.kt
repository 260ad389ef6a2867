/*
 * Converts a DayPlannerViewState into an RDDayPlannerState by mapping each domain value and list
 * item to its render-data form, then copying the shared screen flags onto the built object.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import presentation.communication.renderData.toRD
import presentation.communication.renderData.toRDUIDayBlockBlock
import presentation.communication.renderData.toRDUIScheduledItem

/**
 * Null inputs stay null rather than becoming empty lists. For example, dayStructure is null when
 * either dayPlan or its structure is missing.
 */
fun DayPlannerViewState.toRD(): RDDayPlannerState = RDDayPlannerState(
        dayPlan = dayPlan?.toRD(),
        dayStructure = dayPlan?.structure?.jsonData ,
        dayStructureChanged = dayStructureChanged,
        toSuggestUpdateBlocks = toSuggestUpdateBlocks?.map { it.toRDUIDayBlockBlock() },
        overdueItemCount = overdueItemCount,
        unknownDateItems = unknownDate?.map { it.toRDUIScheduledItem() },
        todayViewConfig = todayViewConfig?.toRD(),
        backlogThisWeek = backlogThisWeek?.map { it.toRDUIScheduledItem() },
        backlogThisMonth = backlogThisMonth?.map { it.toRDUIScheduledItem() }
).also {
    // These RDState fields are assigned after construction, so a later copy of the result does not
    // keep them.
    it.renderContent = toRenderContent
    it.finished = finished
    it.progressIndicatorShown = progressIndicatorShown
    it.progressIndicatorVisibilityChanged = progressIndicatorVisibilityChanged
    it.showInAppNotification = showInAppNotification?.toRD()
}
