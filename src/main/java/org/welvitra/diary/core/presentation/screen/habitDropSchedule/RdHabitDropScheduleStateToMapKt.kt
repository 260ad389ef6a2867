/*
 * Flattens the render-data state into a string-keyed map with one entry per field, including the
 * inherited base-state flags. Nested RD values are converted with their own toMap, and null
 * optionals become null entries.
 */
@file:JvmName("RdHabitDropScheduleStateToMapKt")

package org.welvitra.diary.core.presentation.screen.habitDropSchedule

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDHabitDropScheduleState.toMap(): Map<String, Any?> = mapOf(
                "schedulers" to this.schedulers.map{(it as RDUIEntity).toMap()},
                "uncoveredSubtasks" to this.uncoveredSubtasks.map{it.toMap()},
                "habit" to this.habit?.toMap(),
                "date" to this.date.toMap(),
                "timeOfDay" to this.timeOfDay?.toMap(),
                "order" to this.order,
                "isLoading" to this.isLoading,
                "renderContent" to this.renderContent,
                "finished" to this.finished,
                "progressIndicatorShown" to this.progressIndicatorShown,
                "progressIndicatorVisibilityChanged" to this.progressIndicatorVisibilityChanged,
                "showInAppNotification" to this.showInAppNotification?.toMap(),
)
