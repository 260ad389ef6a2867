/*
 * Runs the schema 27 data migration. For a starting schema from 0 to 26, it upgrades every folder
 * stored below schema 2 to the latest folder schema through
 * `StoringDataUtils.migrateEntitiesToLatestSchema`.
 */
package component.sync.migration

import data.StoringDataUtils
import data.repository.QueryCondition
import data.repository.QuerySpec
import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.core.component.NotificationScheduler
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

data class MigrateToSchema27(
    val fromSchema: Int,
    val notificationScheduler: NotificationScheduler,
    val repositories: Repositories
) : Operation {
    suspend fun run() {
        // A starting schema of 27 or more, or a negative one, returns before any folder is read.
        if (fromSchema < 0 || fromSchema >= 27) return
        migrateFolderToSchema2()

    }

    private suspend fun migrateFolderToSchema2() {
        StoringDataUtils.migrateEntitiesToLatestSchema(
            FolderModel,
            QuerySpec.and(QueryCondition.schemaLessThan(2)),
            repositories
        )
    }

}
