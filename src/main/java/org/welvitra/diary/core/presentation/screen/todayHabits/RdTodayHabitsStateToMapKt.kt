/*
 * Flattens an RDTodayHabitsState into a string-keyed map, converting nested records and the
 * notification with their own toMap; an absent notification stays null under its key.
 */
package org.welvitra.diary.core.presentation.screen.todayHabits

import presentation.communication.renderData.toMap

fun RDTodayHabitsState.toMap(): Map<String, Any?> {
    return mapOf(
            "today" to today.map { it.toMap() }  ,
            "others" to others.map { it.toMap() }  ,
            "renderContent" to renderContent,
            "finished" to finished,
            "progressIndicatorShown" to progressIndicatorShown,
            "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
            "showInAppNotification" to showInAppNotification?.toMap()
    )
}
