/*
 * Holds lists of storing data for several entity kinds produced by a migration update, and lets
 * partial batches be merged with +. Every field defaults to an empty list, so UpdateData() leaves
 * a batch unchanged when added to it.
 */
package component.sync.migration

import data.storingEntity.CommentStoringData
import data.storingEntity.ScheduledItemStoringData
import data.storingEntity.SchedulerStoringData
import data.storingEntity.TaskInfoStoringData
import data.storingEntity.TaskInstanceStoringData
import data.storingEntity.TaskStoringData
import data.storingEntity.TimelineRecordStoringData

internal data class UpdateData(
        val tasksInstances: List<TaskInstanceStoringData> = arrayListOf(),
        val entries: List<TimelineRecordStoringData> = arrayListOf(),
        val comments: List<CommentStoringData> = arrayListOf(),
        val taskInfos: List<TaskInfoStoringData> = arrayListOf(),
        val tasks: List<TaskStoringData> = arrayListOf(),
        val dateSchedulers: List<SchedulerStoringData> = arrayListOf(),
        val scheduledDateItems: List<ScheduledItemStoringData> = arrayListOf()
) {
    /**
     * Merges field by field through list concatenation, keeping this batch's items before other's.
     * Duplicates stay, and a new instance is returned.
     */
    operator fun plus(other: UpdateData) =
        UpdateData(
                tasksInstances + other.tasksInstances,
                entries + other.entries,
                comments + other.comments,
                taskInfos + other.taskInfos,
                tasks + other.tasks,
                dateSchedulers + other.dateSchedulers,
                scheduledDateItems + other.scheduledDateItems
        )
}
