/*
 * Converts an add-planner-item render state into a string-keyed map whose keys repeat the property
 * names. Nested objects go through their own toMap, and lists are converted element by element.
 * Nullable properties use safe calls, so a null value stays null under its key rather than being
 * dropped.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import presentation.communication.renderData.toMap

fun RDAddPlannerItemState.toMap(): Map<String, Any?> {
    // mapOf keeps insertion order, so the map iterates in the order written here; mode,
    // historyBlock and habitSchedulers are converted without a null check.
    return mapOf(
        "plannerLine" to plannerLine?.toMap(),
        "toRenderPlannerLine" to toRenderPlannerLine,
        "toSetDefaultTimeOfDay" to toSetDefaultTimeOfDay?.toMap(),
        "mode" to mode.toMap(),
        "activeTasks" to activeTasks?.map { it.toMap() },
        "activeGoals" to activeGoals?.map { it.toMap() },
        "habits" to habits?.map { it.toMap() },
        "selectedHabitFilter" to selectedHabitFilter?.toMap(),
        "selectedHabit" to selectedHabit?.toMap(),
        "habitSchedulers" to habitSchedulers.map { it.toMap() },
        "selectedScheduler" to selectedScheduler?.toMap(),
        "habitItemInfo" to habitItemInfo?.toMap(),
        "historyItems" to historyItems?.map { it.toMap() },
        "historyBlock" to historyBlock.toMap(),
        "historyTypes" to historyTypes?.map { it.toMap() },
        "historyHasMore" to historyHasMore,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
