/*
 * Flattens the render state into a string-keyed map, turning the date, each planner item and any
 * notification into maps of their own; a null list or notification maps to null.
 */
package org.welvitra.diary.core.presentation.screen.scheduleHabit

import presentation.communication.renderData.toMap

fun RDScheduleHabitState.toMap() :Map<String, Any?> { return mapOf(
"habit" to  this.habit,
"date" to this.date.toMap(),
"fromUnscheduledScheduler" to this.fromUnscheduledScheduler?.map{it.toMap()},
"renderContent" to this.renderContent,
"finished" to this.finished,
"progressIndicatorShown" to this.progressIndicatorShown,
"progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
"showInAppNotification" to this.showInAppNotification?.toMap()
)}
