/*
 * Holds device details in kotlinx-serializable form, which can be written to JSON through the
 * shared JSON instance or converted back into a DeviceInfo.
 */
package serializable

import entity.support.sync.DeviceInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Because the app version fields default to null, decoding still succeeds when they are absent
 * from the input.
 */
@Serializable
data class DeviceInfoSerializable(
        val id: String,
        val databaseSchema: Int,
        val model: String,
        val manufacturer: String,
        val platform: RuntimeEnvironmentSerializable,
        val os: String,
        val appVersion: String? = null,
        val appVersionInt: Int? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toDeviceInfo(): DeviceInfo {
        // Null app version fields fall back to fixed values: a null appVersion becomes "8.6.1" and
        // a null appVersionInt becomes 291.
        return DeviceInfo(
                id, databaseSchema, model, manufacturer, platform.toRuntimeEnvironment(),
                os, this.appVersion ?: "8.6.1", this.appVersionInt ?: 291
        )
    }
}
