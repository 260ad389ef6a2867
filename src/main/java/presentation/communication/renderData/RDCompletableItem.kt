/*
 * Serializable render form of a completable item; the extension maps a domain item, converting
 * state and any reminder.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable
import entity.CompletableItem

@Serializable
data class RDCompletableItem(
    val id: String,
    val title: String,
    val state: RDCompletableItemState,
    val reminder: RDTaskReminder?,
)

fun CompletableItem.toRD() = RDCompletableItem(id, title, state.toRD(), reminder?.toRD())
