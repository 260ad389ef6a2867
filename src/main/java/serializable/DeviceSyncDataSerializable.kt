/*
 * Holds a device sync payload in a JSON-serializable form and converts it back into
 * DeviceSyncData. Each nested serializable part converts itself, and only decoding the changes has
 * its failures rethrown through rewrapIfSchemaMismatch.
 */
package serializable

import component.sync.DeviceSyncData
import operation.sync.rewrapIfSchemaMismatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.firebase.UserInfoFB
import kotlinx.serialization.Serializable

@Serializable
@Excluded
data class DeviceSyncDataSerializable(
        val serverTime: DateTimeTzSerializable,
        val backupFiles: List<DownloadableBackupFileSerializable> = listOf(),
        val changes: ServerQueryResultSerializable,
        val userInfo: UserInfoFB,
        val maxSchema: Int,
        val remoteDatabaseSchema: Int,
        val latestSchema: Int
) {
    /**
     * Encodes this object through the shared JSON component, using the generated serializer.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)
    fun toDeviceSyncData(): DeviceSyncData {
        val local = serverTime.toDateTimeTz()
        val backupFilesUpdate = backupFiles.map { it.toDownloadableBackupFile() }
        // Any Throwable from decoding the changes is passed with maxSchema and null to
        // rewrapIfSchemaMismatch, and whatever that returns is thrown.
        val result = try {
            changes.toServerQueryResult()
        } catch (e: Throwable) {
            throw rewrapIfSchemaMismatch(e, maxSchema, null)
        }
        // Arguments are positional, so their order must follow the DeviceSyncData constructor.
        return DeviceSyncData(
                userInfo.toEntity(),
                local,
                result,
                backupFilesUpdate,
                maxSchema,
                remoteDatabaseSchema,
                latestSchema
        )
    }
}
