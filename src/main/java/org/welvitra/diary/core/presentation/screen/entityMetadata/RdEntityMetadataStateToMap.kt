/*
 * Flattens an RDEntityMetadataState into a string-keyed map, converting each nested object or list
 * element through its own toMap and passing scalar fields through unchanged. A null list or a null
 * notification is stored as null, not as an empty value.
 */
package org.welvitra.diary.core.presentation.screen.entityMetadata

import presentation.communication.renderData.RDUIEntity
import presentation.communication.renderData.toMap

fun RDEntityMetadataState.toMap(): Map<String, Any?> {
    // mapOf keeps insertion order, so the keys come out in the order listed here.
    return mapOf(
        "entriesCount" to entriesCount,
        "parentPath" to parentPath?.map { it.toMap() },
        // Upcast picks the RDUIEntity overload of toMap
        "embeddingQuickAccesses" to embeddingQuickAccesses?.map { (it as RDUIEntity).toMap() },
        "attachments" to attachments?.map { it.toMap() },
        "last30DaysTrackerSummaries" to last30DaysTrackerSummaries?.map { it.toMap() },
        "renderContent" to renderContent,
        "finished" to finished,
        "progressIndicatorShown" to progressIndicatorShown,
        "progressIndicatorVisibilityChanged" to progressIndicatorVisibilityChanged,
        "showInAppNotification" to showInAppNotification?.toMap()
    )
}
