/*
 * Render-data snapshot of a collection item: id, title, optional archive time, properties,
 * completion state.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDUICollectionItemSnapshot(
    val id: String,
    val title: String,
    val archivedAt: RDDateTime?,
    val properties: List<RDUIPropertyValueSnapshot>,
    val state: RDCompletableItemState
)
