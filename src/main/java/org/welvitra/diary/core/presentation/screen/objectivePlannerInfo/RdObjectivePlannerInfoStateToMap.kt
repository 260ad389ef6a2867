/*
 * Flattens the objective planner info render state into a string-keyed map by calling each nested
 * value's own toMap, so the whole tree becomes maps, lists and plain values. Nullable lists and
 * objects stay null through safe calls, while dateSchedulers, focusedMonth and the anticipated
 * sessions map are always converted.
 */
package org.welvitra.diary.core.presentation.screen.objectivePlannerInfo

import presentation.communication.renderData.toMap

/**
 * Both the keys and every list element of the anticipated calendar sessions map are converted, so
 * the result is keyed by maps. If two keys convert to equal maps, mapKeys keeps only the last one.
 */
fun RDObjectivePlannerInfoState.toMap(): Map<String, Any?> = mapOf(
    "loading" to loading,
    "timeSpent" to timeSpent?.toMap(),
    "sessionsCount" to sessionsCount,
    "plannerItems" to plannerItems?.map { it.toMap() },
    "draftSessions" to draftSessions?.map { it.toMap() },
    "dateSchedulers" to dateSchedulers.map { it.toMap() },
    "snapshots" to snapshots?.map { it.toMap() },
    "snapshotCount" to snapshotCount,
    "childrenTasks" to childrenTasks?.map { it.toMap() },
    "childrenTaskCount" to childrenTaskCount,
    "focusedMonth" to focusedMonth.toMap(),
    "focusedMonthAnticipatedCalendarSessions" to focusedMonthAnticipatedCalendarSessions.mapKeys { it.key.toMap() }.mapValues { it.value.map { it.toMap() } },
    "mentions" to mentions?.map { it.toMap() },
    "renderContent" to renderContent,
    "finished" to finished,
    "progressIndicatorShown" to progressIndicatorShown,
    "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
    "showInAppNotification" to showInAppNotification?.toMap(),
)
