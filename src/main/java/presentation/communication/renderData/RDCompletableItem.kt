package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Property names become the serialized keys, so renaming one changes the encoded form.
 */
@Serializable
data class RDCompletableItem(
    val id: String,
    val title: String,
    val state: RDCompletableItemState,
    val reminder: RDTaskReminder?,
)
