/*
 * Builds the serializable form of DeviceSyncData, mirroring toDeviceSyncData field by field.
 */
package serializable

import component.sync.DeviceSyncData
import org.welvitra.diary.core.data.firebase.toFB

/**
 * Each nested value converts itself, and the three schema numbers are copied unchanged.
 */
fun DeviceSyncData.toSerializable(): DeviceSyncDataSerializable =
        DeviceSyncDataSerializable(
                serverTime.toSerializable(),
                backupFiles.map { it.toSerializable() },
                changes.toSerializable(),
                userInfo.toFB(),
                maxSchema,
                remoteDatabaseSchema,
                latestSchema
        )
