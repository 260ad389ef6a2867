/*
 * Flattens the snapshot into a string-keyed map. Nested render data becomes maps, and lists become
 * lists of maps. Each key matches its property name. A null detailItem or error keeps its key with
 * a null value.
 */
package org.welvitra.diary.core.presentation.screen.planningCalendar

import presentation.communication.renderData.toMap

fun RDPlanningCalendarState.toMap(): Map<String, Any?> {
        // mapOf preserves insertion order, so entries iterate in the order written here.
        return mapOf(
                "detailItem" to detailItem?.toMap(),
                "selectedDate" to selectedDate.toMap(),
                "calendarFrom" to calendarFrom.toMap(),
                "calendarTo" to calendarTo.toMap(),
                "calendarRangeInfo" to calendarRangeInfo.map { it.toMap() },
                "noSpecifiedSections" to noSpecifiedSections.map { it.toMap() },
                "renderContent" to renderContent,
                "finished" to finished,
                "progressIndicatorShown" to progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
                "error" to error?.toMap()
        )
}
