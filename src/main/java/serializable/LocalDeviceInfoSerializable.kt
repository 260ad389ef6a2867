/*
 * Mirrors LocalDeviceInfo as a serializable record holding the device id and database schema
 * number. It converts both ways and writes itself to JSON through the shared JSON instance.
 */
package serializable

import entity.support.sync.LocalDeviceInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class LocalDeviceInfoSerializable(val id: String, val databaseSchema: Int) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toLocalDeviceInfo(): LocalDeviceInfo {
        return LocalDeviceInfo(id, databaseSchema)
    }
}

fun LocalDeviceInfo.toSerializable(): LocalDeviceInfoSerializable {
    return LocalDeviceInfoSerializable(this.id, this.databaseSchema)
}
