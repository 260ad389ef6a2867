/*
 * Flattens an RDCalendarState into a string-keyed map, turning nested date, range and error
 * objects into maps as well.
 */
package org.welvitra.diary.core.presentation.screen.calendar

import presentation.communication.renderData.toMap

fun RDCalendarState.toMap(): Map<String, Any?> {
     // Copying error into a local gives the null-safe call below one fixed value.
     val error = error
     // Keys match property names, and a null error maps to null.
     return mapOf("date" to this.date.toMap(), "updateMonthInfo" to this.updateMonthInfo, "rangeInfos" to this.rangeInfos.map {it.toMap()}, "todosUpdated" to this.todosUpdated, "todosEmpty" to this.todosEmpty, "renderContent" to this.renderContent, "finished" to this.finished, "progressIndicatorShown" to this.progressIndicatorShown, "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged, "error" to error?.toMap())
}
