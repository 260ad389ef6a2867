/*
 * Serializable list item with a title, plus an optional completion state and an optional
 * underlying id.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUISimpleListItem(
    val title: String,
    val completableItemState: RDCompletableItemState?,
    val underlyingId: String?,
)
