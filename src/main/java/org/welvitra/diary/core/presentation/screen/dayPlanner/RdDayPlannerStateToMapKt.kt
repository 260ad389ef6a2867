/*
 * Flattens an RDDayPlannerState into a string-keyed map, turning each nested render-data part into
 * its own map, so constructor values and inherited RDState fields come out together.
 */
package org.welvitra.diary.core.presentation.screen.dayPlanner

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

/**
 * Absent lists map to null, not empty lists. Scheduled items are cast to RDUIEntity to reach its
 * toMap, and an element that is not one throws ClassCastException.
 */
fun RDDayPlannerState.toMap(): Map<String, Any?> = mapOf(
        "dayPlan" to dayPlan?.toMap(),
        "dayStructure" to dayStructure,
        "dayStructureChanged" to dayStructureChanged,
        "toSuggestUpdateBlocks" to toSuggestUpdateBlocks?.map { it.toMap() },
        "overdueItemCount" to overdueItemCount,
        "unknownDateItems" to unknownDateItems?.map { (it as RDUIEntity).toMap() },
        "backlogThisWeek" to backlogThisWeek?.map { (it as RDUIEntity).toMap() },
        "backlogThisMonth" to backlogThisMonth?.map { (it as RDUIEntity).toMap() },
        "todayViewConfig" to todayViewConfig?.toMap(),
        "renderContent"  to renderContent ,
        "finished"  to finished ,
        "progressIndicatorShown"  to progressIndicatorShown ,
        "progressIndicatorVisibilityChanged"  to progressIndicatorVisibilityChanged ,
        "showInAppNotification"  to showInAppNotification?.toMap()
)
