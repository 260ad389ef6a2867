/*
 * Holds a device's sync state as an ObjectBox row and turns it into a Device.
 */
package app.ixbetro.data.objectBox

import entity.Device
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * The ObjectBox key is longId, while id is a separate string key.
 */
@Entity
data class DeviceOB (
    @Id
    var longId: Long,
    var id: String,
    var dateLastSync: Long,
    var dateLastSyncAll: Long,
    var objectBoxSchema: Int,
    var scheduleToSyncAll: Boolean
) {
    /**
     * Copies every field except longId, so Device never carries the ObjectBox key.
     */
    fun toEntity(): Device = Device(
        id = id, dateLastSync = dateLastSync, dateLastSyncAll = dateLastSyncAll,
        objectBoxSchema = objectBoxSchema, scheduleToSyncAll = scheduleToSyncAll)
}

fun Device.toOB(): DeviceOB = throw IllegalStateException()
