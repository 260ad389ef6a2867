package presentation.communication.renderData

import entity.Device

/**
 * Only id and displayName are carried over; other fields stay out.
 */
fun Device.toRD() = RDDevice(
    id = id,
    displayName = displayName
)
