/*
 * Pairs a device with the server time of its last sync.
 */
package component.backend

import com.soywiz.klock.DateTimeTz
import entity.support.sync.DeviceInfo

data class UpdateDeviceSyncInfoRequest(
        val device: DeviceInfo,
        val lastSyncServerTime: DateTimeTz
)
