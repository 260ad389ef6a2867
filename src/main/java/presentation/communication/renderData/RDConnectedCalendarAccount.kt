/*
 * Serializable render data for a connected calendar account, whose email may be null.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDConnectedCalendarAccount(
    val integrationId: String,
    val email: String?,
    val reauthRequired: Boolean,
)
