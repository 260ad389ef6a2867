/*
 * Classifies the local database for sync: run returns LocalEmpty when no device record exists,
 * Outdated with the stored schema number when it is below 31, and otherwise decides between
 * LocalEmpty and UpToDate by counting timeline records.
 */
package operation.sync

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getLocalDeviceInfo
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.UserDAO
import org.welvitra.diary.core.operation.Operation

class GetDatabaseState(
    val userDAO: UserDAO,
    val repositories: Repositories,
) : Operation {
    suspend fun run(): DatabaseSchemaState {

        val localDeviceInfo = getLocalDeviceInfo(repositories)
            ?: // doesn't have any record yet
            return DatabaseSchemaState.LocalEmpty
        val minimumSupportedDatabaseSchema = 31
        if (localDeviceInfo.databaseSchema < minimumSupportedDatabaseSchema)
            return DatabaseSchemaState.Outdated(localDeviceInfo.databaseSchema)
        val timelineRecordsCount = repositories.timelineRecords.countDeprecated(OldQuerySpec())
        // A supported schema with zero timeline records is reported as LocalEmpty, the same as
        // having no device record at all.
        return if (timelineRecordsCount == 0L) DatabaseSchemaState.LocalEmpty else DatabaseSchemaState.UpToDate
    }
}
