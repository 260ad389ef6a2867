/*
 * Flattens render data into a string-keyed map, turning each habit and any notification into maps
 * too, so a missing notification becomes a null value.
 */
@file:JvmName("RdHabitsListStateToMapKt")

package org.welvitra.diary.core.presentation.screen.habitsList

import presentation.communication.renderData.toMap

fun RDHabitsListState.toMap(): Map<String, Any?> {
    return mapOf(
        "searchKey" to searchKey,
        "habits" to habits.map { it.toMap() },
        "habitsUpdated" to habitsUpdated,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
