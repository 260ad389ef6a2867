/*
 * Flattens render data into a map keyed by property name. Nested RD values become maps, lists
 * become lists of maps, and a null notification is left as null.
 */
package org.welvitra.diary.core.presentation.screen.addToDate

import presentation.communication.renderData.toMap

fun RDAddToDateState.toMap(): Map<String, Any?> {
    return mapOf(
        "date" to date.toMap(),
        "habits" to habits.map { it.toMap() },
        "trackers" to trackers.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap(),
    )
}
