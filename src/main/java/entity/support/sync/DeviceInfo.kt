/*
 * Holds one device's identity, database schema version, hardware, platform, operating system and
 * app version for sync.
 */
package entity.support.sync

import component.RuntimeEnvironment

data class DeviceInfo(
    val id: String,
    val databaseSchema: Int,
    val model: String,
    val manufacturer: String,
    val platform: RuntimeEnvironment,
    val os: String,
    val appVersion: String,
    val appVersionInt: Int
)
