/*
 * Serializable render-data child id: either a plain id, or a parent key plus a date.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
sealed class RDChildEntityId {
    @Serializable
    data class Id(val id: String) : RDChildEntityId()
    @Serializable
    data class OfDate(val parent: String, val date: RDDateTimeDate) : RDChildEntityId()
}
