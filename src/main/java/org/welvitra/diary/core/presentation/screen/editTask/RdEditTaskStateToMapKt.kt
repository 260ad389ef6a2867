/*
 * Flattens RDEditTaskState into a string-keyed map, converting nested render objects through their
 * own toMap. Null fields become null values, so every key is present in each map.
 */
@file:JvmName("RdEditTaskStateToMapKt")

package org.welvitra.diary.core.presentation.screen.editTask

import presentation.communication.renderData.toMap

fun RDEditTaskState.toMap(): Map<String, Any?> {
    return mapOf(
        "persistedUI" to persistedUI?.toMap(),
        "persistedData" to persistedData,
        "notFoundOrDeleted" to notFoundOrDeleted,
        "dataModifiedElsewhere" to dataModifiedElsewhere,
        "toAddFiles" to toAddFiles?.map { it.toMap() },
        "subtaskSchedulers" to subtaskSchedulers?.mapValues {
            // Each subtask's scheduler list is converted item by item under the same key.
            it.value.map { it.toMap() }
        },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
