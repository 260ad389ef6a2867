package presentation.communication.renderData

import entity.Device

/**
 * A device as sent to Flutter: its id and its display name.
 */
data class RDDevice(val id: String, val name: String)

/**
 * Only id and displayName are carried over; other fields stay out.
 */
fun Device.toRD() = RDDevice(
    id = id,
    name = displayName
)
