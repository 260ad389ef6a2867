/*
 * Serializable render-data copy of a completable item, built from the entity by toRD.
 */
package presentation.communication.renderData

import entity.CompletableItemInfo
import kotlinx.serialization.Serializable

@Serializable
data class RDCompletableItemInfo(val id: String, val title: String, val reminder: RDTaskReminder?)

/**
 * A null reminder stays null instead of being converted.
 */
fun CompletableItemInfo.toRD() = RDCompletableItemInfo(id, title, reminder?.toRD())
