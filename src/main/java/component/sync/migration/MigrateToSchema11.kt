/*
 * Runs the schema-11 migration in a fixed order. For stores older than schema 11, it first turns
 * in-effect completable scheduled items that belong to calendar-session schedulers into task
 * records, then refreshes day items. Next, it migrates tasks, scheduled items and schedulers to
 * their model schemas whatever fromSchema is. Last, unless fromSchema is above 11, it runs a
 * day-item refresh that a preference flag allows only once.
 */
package component.sync.migration

import data.repository.toNewQuerySpec
import data.storingEntity.ScheduledItemStoringData
import data.storingEntity.StoringEntityMetaData
import data.storingEntity.TaskStoringData
import data.storingEntity.toEntity
import entity.Scheduler
import entity.TimeOfDay
import entity.support.ScheduledItemIdentifier
import entity.support.TaskStage
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import entity.support.dateScheduler.intValue
import entity.support.storingId
import org.welvitra.diary.appcore.entity.support.DayItemModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.operation.Operation
import serializable.DateSchedulerItemTypeSchema1
import utils.filterOutPlaces
import utils.getPlaces

class MigrateToSchema11(val fromSchema: Int, val repositories: Repositories): Operation {
    suspend fun run() {
        // The task conversion runs before the scheduled-item schema migration below, and its query
        // selects only records whose schema_ equals 4.
        if (fromSchema < 11) {
            handleOnDueTaskScheduledDateItems()
            MigrationHelper.refreshLocalDatabaseForModel(DayItemModel, repositories.dayItems)
        }

        MigrationHelper.migrateEntitiesOfModelToSchema(2, repositories.tasks)
        MigrationHelper.migrateEntitiesOfModelToSchema(4, repositories.scheduledItems)
        MigrationHelper.migrateEntitiesOfModelToSchema(3, repositories.schedulers)

        // Only stores above 11 skip this step, so fromSchema 11 still reaches the flag-guarded
        // fix.
        if (fromSchema > 11) return
        fixMissingTypeFieldForDayItems()
    }

    private suspend fun fixMissingTypeFieldForDayItems() {
        // The flag is set only after the refresh returns, so if the refresh throws, the flag stays
        // false and the next run tries again.
        if (repositories.preferences.getBoolean("fixMissingTypeFieldForDayItems", false) == false) {
            MigrationHelper.refreshLocalDatabaseForModel(DayItemModel, repositories.dayItems)
            repositories.preferences.setBoolean("fixMissingTypeFieldForDayItems", true)
        }
    }

    // Turns in-effect completable items of calendar sessions into tasks
    private suspend fun handleOnDueTaskScheduledDateItems() {
        val itemsToMigrateToTask = repositories.scheduledItems.queryStoringDataCast<ScheduledItemStoringData>(
                OldQuerySpec(equalsTo = mapOf("schema_" to 4)).toNewQuerySpec()
        ).filter {
            // A null scheduleInfo gives a null itemType, so such items are left out.
            it.state == CalendarItemState.InEffect && it.scheduleInfo?.itemType == DateSchedulerItemTypeSchema1.COMPLETABLE
        }
        itemsToMigrateToTask.forEach { scheduledDateItem ->
            val scheduler = repositories.schedulers.getLocalStoringData(scheduledDateItem.scheduleInfo?.scheduler)
                    ?.toEntity(repositories.localDatabase, repositories.shouldEncrypt)
            // A missing scheduler record or any other Scheduler subtype skips the item and saves
            // no task.
            if (scheduler is Scheduler.CalendarSession) {
                val newTaskId = planningItemIdFromScheduledDateItem(scheduledDateItem.id)
                // The metadata uses schema 2, the same target as the tasks migration in run. The
                // Active stage starts on the item's date, or on its creation date when the date is
                // null.
                repositories.tasks.saveStoringData(TaskStoringData(
                        newTaskId,
                        StoringEntityMetaData.newEntity(repositories.shouldEncrypt, 2),
                        scheduler.itemInfo.title,
                        scheduler.itemInfo.organizers.filterOutPlaces(),
                        scheduler.itemInfo.organizers.getPlaces(),
                        scheduler.itemInfo.swatch,
                        emptyList(),
                        0.0,
                        "",
                        emptyList(),
                        TimeOfDay.allDay(),
                        false,
                        emptyList(),
                        scheduler.id,
                        emptyList(),
                        scheduledDateItem.identifier.takeIf {
                            // The identifier getter throws IllegalArgumentException for scheduling
                            // info other than Persisted.Auto or Custom. Its result is kept only
                            // when its storingId equals the item id; otherwise Custom(id) is used.
                            it.storingId == scheduledDateItem.id
                        }
                                ?: ScheduledItemIdentifier.Custom(scheduledDateItem.id),
                        TaskStage.Single.Started.Active(
                                scheduledDateItem.date ?: scheduledDateItem.metaData.dateCreated.toDateTimeDate(),
                                null
                        ),
                        null,
                        PlanningItemTypeDeprecated.TASK.intValue,
                        emptyList(),
                        null
                ))

            }
        }
    }

    companion object {
        fun planningItemIdFromScheduledDateItem(scheduledDateItem: String): String {
            // Example: item id "abc" gives task id "abc_tsk", so the same item always maps to the
            // same task id.
            return "${scheduledDateItem}_tsk"
        }
    }
}
