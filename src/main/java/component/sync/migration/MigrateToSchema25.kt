/*
 * Runs the schema 25 data migration. `run` checks the starting schema, then runs three steps in a
 * fixed order. The first step upgrades timeline records that are not entries and are below schema
 * 7. The second upgrades calendar-session scheduled items below schema 8. Both hand a query to
 * `StoringDataUtils.migrateEntitiesToLatestSchema` along with `repositories`. The last step
 * reorders favorite projects and activities.
 */
package component.sync.migration

import data.StoringDataUtils
import data.repository.QueryCondition
import data.repository.QuerySpec
import data.storingEntity.ActivityStoringData
import data.storingEntity.ProjectStoringData
import data.storingEntity.TimelineRecordTypeSchema1
import entity.support.dateScheduler.SchedulerType
import entity.support.dateScheduler.intValue
import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

data class MigrateToSchema25(
    val fromSchema: Int,
    val repositories: Repositories
) : Operation {

    suspend fun run() {
        // A negative or already current schema skips every step: 24 runs all three, 25 runs none.
        if (fromSchema < 0 || fromSchema >= 25) return
        timelineRecordToSchema7()
        calendarSessionToSchema8()
        updateOrderForJourneys()
    }

    /**
     * Only non-entry timeline records are upgraded here; entry-type records are excluded by the
     * query even when their schema is below 7.
     */
    private suspend fun timelineRecordToSchema7() {
        StoringDataUtils.migrateEntitiesToLatestSchema(
            TimelineRecordModel,
            QuerySpec.and(
                QueryCondition.notEqual("type", TimelineRecordTypeSchema1.Entry.intValue),
                QueryCondition.schemaLessThan(7)
            ),
            repositories
        )
    }
    /**
     * Narrows scheduled items to the calendar-session scheduler type, so other scheduler types
     * keep their stored schema.
     */
    private suspend fun calendarSessionToSchema8(){
        StoringDataUtils.migrateEntitiesToLatestSchema(
            ScheduledItemModel,
            QuerySpec.and(
                QueryCondition.ofTypeInt(SchedulerType.CALENDAR_SESSION.intValue),
                QueryCondition.schemaLessThan(8)
            ),
            repositories
        )
    }

    // Shifts favorite projects and activities behind the highest order of the non-favorite ones.
    private suspend fun updateOrderForJourneys() {
        val projects = repositories.projects
        val projectSpec = QuerySpec.allItems()
        val projectList = projects.queryStoringDataCast<ProjectStoringData>(projectSpec)
        // With no non-favorite projects the offset is 0.0 and favorites keep their order; with
        // non-favorites at 1.0 and 3.0, a favorite at 2.0 becomes 5.0.
        val projectMax = projectList.filter { !it.favorite }.map { it.order }.maxOrNull() ?: 0.0
        // Only the shifted favorites are saved, so non-favorite orders are left as they are.
        projects.saveStoringDataToLocal(projectList.filter { it.favorite }.map {
            it.copy(order = it.order + projectMax)
        }, true)

        val activities = repositories.activities
        val activitySpec = QuerySpec.allItems()
        val activityList = activities.queryStoringDataCast<ActivityStoringData>(activitySpec)
        val activityMax = activityList.filter { !it.favorite }.map { it.order }.maxOrNull() ?: 0.0
        activities.saveStoringDataToLocal(activityList.filter { it.favorite }.map {
            it.copy(order = it.order + activityMax)
        }, true)
    }
}
