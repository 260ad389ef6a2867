/*
 * Serializable render-data form of a collection item: its id, title, optional archive time,
 * property values and state.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUICollectionItemSnapshot(
    val id: String,
    val title: String,
    val archivedAt: RDDateTime?,
    val properties: List<RDUIPropertyValueSnapshot>,
    val state: RDCompletableItemState
)
