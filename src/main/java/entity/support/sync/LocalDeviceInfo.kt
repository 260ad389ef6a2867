/*
 * Holds only a device id and its database schema number.
 */
package entity.support.sync

data class LocalDeviceInfo(
    val id: String,
    val databaseSchema: Int
)
