/*
 * Maps a DeviceInfo to DeviceInfoSerializable field by field, converting only the platform.
 */
package serializable

import entity.support.sync.DeviceInfo

fun DeviceInfo.toSerializable(): DeviceInfoSerializable {
    return DeviceInfoSerializable(id, databaseSchema, model, manufacturer, platform.toSerializable(), os, appVersion, appVersionInt)
}
