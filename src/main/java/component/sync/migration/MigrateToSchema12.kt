/*
 * Refreshes the local data for tasks, then for scheduled items, but only when migrating from below
 * schema 12.
 */
package component.sync.migration

import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class MigrateToSchema12(val fromSchema: Int, val repositories: Repositories): Operation {
    suspend fun run() {
        // fromSchema 12 or higher does nothing.
        if (fromSchema >= 12) return
        MigrationHelper.refreshLocalDatabaseForModel(TaskModel, repositories.tasks)
        MigrationHelper.refreshLocalDatabaseForModel(ScheduledItemModel, repositories.scheduledItems)
    }
}
