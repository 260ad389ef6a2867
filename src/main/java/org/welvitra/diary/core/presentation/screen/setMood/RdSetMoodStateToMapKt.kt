/*
 * Flattens an RDSetMoodState into a map with string keys, one key per property. Nested items are
 * converted through toMap, and an absent optional value keeps its key with a null value.
 */
@file:JvmName("RdSetMoodStateToMapKt")

package org.welvitra.diary.core.presentation.screen.setMood

import presentation.communication.renderData.toMap

fun RDSetMoodState.toMap(): Map<String, Any?> {
    // The keys match the property names, and an empty feel list becomes an empty list, not null.
    return mapOf(
        "initialValue" to initialValue?.toMap(),
        "newFeel" to newFeel?.toMap(),
        "negativeFeels" to negativeFeels.map{it.toMap()},
        "neutralFeels" to neutralFeels.map{it.toMap()},
        "positiveFeels" to positiveFeels.map{it.toMap()},
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
