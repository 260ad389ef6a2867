/*
 * Mirrors UpdateDeviceSyncInfoRequest as a kotlinx-serializable class that encodes to JSON text
 * through the shared JSON component. Both fields are nested serializable types, so each direction
 * of conversion calls the matching converters on the device info and the server sync time.
 */
package serializable

import component.backend.UpdateDeviceSyncInfoRequest
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class UpdateDeviceSyncInfoRequestSerializable(
    val device: DeviceInfoSerializable,
    val lastSyncServerTime: DateTimeTzSerializable
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toUpdateDeviceSyncInfoRequest(): UpdateDeviceSyncInfoRequest {
        return UpdateDeviceSyncInfoRequest(
            device = device.toDeviceInfo(),
            lastSyncServerTime = lastSyncServerTime.toDateTimeTz()
        )
    }
}

/**
 * Builds the serializable form from the domain request, the inverse of
 * toUpdateDeviceSyncInfoRequest.
 */
fun UpdateDeviceSyncInfoRequest.toSerializable() = UpdateDeviceSyncInfoRequestSerializable(
    device = device.toSerializable(),
    lastSyncServerTime = lastSyncServerTime.toSerializable()
)
