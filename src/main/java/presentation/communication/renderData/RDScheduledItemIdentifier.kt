/*
 * Serializable render-data identifier for a scheduled item, either built from a scheduler and date
 * or given a custom id.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDScheduledItemIdentifier {
    @Serializable
    data class Auto(val scheduler: String, val date: RDDateTimeDate): RDScheduledItemIdentifier()
    @Serializable
    data class Custom(val id: String): RDScheduledItemIdentifier()
}
