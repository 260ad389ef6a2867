package operation.habit

import entity.HabitRecord
import entity.support.OnTimelineInfo
import entity.support.toItem
import entity.toItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import operation.UpdateEntityResult
import operation.timeline.SaveOnTimelineInfo

import org.welvitra.diary.appcore.entity.support.HabitModel
import org.welvitra.diary.appcore.entity.support.TimelineRecordModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.extensionFunction.timeOfDay
import org.welvitra.diary.core.operation.Operation

class SaveHabitRecord(
    val record: HabitRecord,
    val onTimelineInfo: OnTimelineInfo?,
    val repositories: Repositories
) : Operation<UpdateEntityResult> {
    override suspend fun run(): UpdateEntityResult {
        // If the habit is missing, nothing is saved.
        val habit = repositories.habits.getItem(record.habit) ?: return UpdateEntityResult.empty()
        repositories.save(record)
        SaveOnTimelineInfo(
            timelineItem = record,
            repositories
        ) {
            // An explicit onTimelineInfo wins. Otherwise the consume date is combined with the
            // record's creation time of day, and the record's habit is listed first among
            // organizers, without duplicates.
            onTimelineInfo ?: it.copy(
                date = record.dateConsume.toDateTime(
                    record.metaData.dateCreated.timeOfDay()
                ),
                organizers = (listOf(record.habit.toItem(HabitModel)) + habit.organizers).distinct()
            )
        }.run { record.dateConsume.dateMidNight }
        val result = UpdateEntityResult(
            recordsToSync = listOf(record.toItem()),
            affectedCollections = listOf(TimelineRecordModel)
        )
        // End-condition evaluation runs detached in its own scope, so the result returns without
        // waiting for it, and runCatching swallows any failure.
        CoroutineScope(SupervisorJob()).launch {
            runCatching { evaluateAndSyncEndCondition(habit, repositories) }
        }
        return result
    }
}
