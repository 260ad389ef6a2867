package app.ixbetro.ixbetro.data.objectBox

import entity.Device

data class DeviceOB(
        var longId: Long,
        var id: String,
        /**
         * Milliseconds since epoch of the last sync to cloud
         */
        var dateLastSync: Long,
        var dateLastSyncAll: Long,
        var objectBoxSchema: Int,
        var scheduleToSyncAll: Boolean
) {
    /**
     * longId stays on the row and is not passed to Device.
     */
    fun toEntity(): Device = Device(id, dateLastSync, dateLastSyncAll, objectBoxSchema, scheduleToSyncAll)
}
