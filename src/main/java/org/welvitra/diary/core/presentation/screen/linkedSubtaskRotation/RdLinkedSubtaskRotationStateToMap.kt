/*
 * Flattens an RDLinkedSubtaskRotationState into a string-keyed map with one entry per property,
 * converting nested objects and each list element through their own toMap calls.
 */
package org.welvitra.diary.core.presentation.screen.linkedSubtaskRotation

import presentation.communication.renderData.toMap

fun RDLinkedSubtaskRotationState.toMap(): Map<String, Any?> {
    // Every key is always present: a null nested object becomes a null value instead of being
    // dropped, and the lists keep their element order.
    return mapOf(
        "currentSubtask" to currentSubtask?.toMap(),
        "nextSubtask" to nextSubtask?.toMap(),
        "sectionPath" to sectionPath.map { it.toMap() },
        "linkedCollections" to linkedCollections.map { it.toMap() },
        "isLoading" to isLoading,
        "schedulerId" to schedulerId,
        "currentScheduledItem" to currentScheduledItem?.toMap(),
        "nextSubtaskFromCollection" to nextSubtaskFromCollection,
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
