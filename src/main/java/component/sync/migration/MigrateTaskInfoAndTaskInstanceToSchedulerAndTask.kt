/*
 * Moves legacy TaskInfo and TaskInstance records to schedulers, scheduled items and tasks, and
 * re-saves some reminder items. run first re-saves reminder scheduled items that have an "empty"
 * scheduler and no session info, then migrates the TaskInfos. For each TaskInfo,
 * migrateSingleTaskInfo loads its instances and, in parallel, turns each one into a scheduled
 * item, a task, moved comments and an optional retargeted timeline record. The to* helpers build
 * these records, and all of them point at the id from dateSchedulerId. The UpdateData values for
 * instances and infos are merged with + and written one repository at a time, and the old
 * instances and infos are deleted last.
 */
package component.sync.migration

import component.factory.TaskFactory

import data.storingEntity.TaskInfoStoringData
import data.storingEntity.TaskInstanceStoringData
import data.StoringDataUtils
import data.repository.toNewQuerySpec
import data.storingEntity.CommentStoringData
import data.storingEntity.ScheduledItemStoringData
import data.storingEntity.SchedulerStoringData
import data.storingEntity.TaskStoringData
import data.storingEntity.TimelineRecordStoringData
import data.storingProperty.CalendarSessionInfoSchema2
import entity.TaskInstanceState
import entity.TaskInstanceType
import entity.TimeOfDay
import entity.toItem
import entity.support.CompletableItemState
import entity.support.FormattedText
import entity.support.LegacyTaskState
import entity.support.Priority
import entity.support.toItem
import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import entity.support.dateScheduler.SchedulingDate
import entity.support.dateScheduler.intValue
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.doInTransactionWithId
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import serializable.DateSchedulerItemTypeSchema1
import utils.filterOutPlaces
import utils.mapToStringJoinByComma
import utils.toSchedulingDate

/**
 * Extension to get the scheduler data id relative to a TaskInfo.
 */
internal val TaskInfoStoringData.dateSchedulerId
    get() = "${id}_tif"

/**
 * Extension to get the task data id relative to a TaskInstance.
 */
internal val TaskInstanceStoringData.taskId
    get() = TaskFactory.idFromTaskInstance(id)

/**
 * Extension to get the ScheduledDate data id relative to a TaskInstance.
 */
private val TaskInstanceStoringData.scheduledDateItemId
    get() = "${id}_tin_sdi"

/**
 * run is the entry point; migrateSingleTaskInfo is internal so that migrateSingleUpdateData can
 * build the data for one TaskInfo without saving it.
 */
class MigrateTaskInfoAndTaskInstanceToSchedulerAndTask(
    val repositories: Repositories,
    val preferences: Preferences
) : Operation {
    /**
     * The reminder re-save runs to completion before any TaskInfo is read; if it throws, run stops
     * before migrateTaskInfos starts.
     */
    suspend fun run() {
        migrateScheduledDateItem()
        migrateTaskInfos()
    }

    private suspend fun migrateScheduledDateItem() {
        val scheduledDateItems = repositories.scheduledItems

        // Loads scheduled items with a default OldQuerySpec; each is cast to
        // ScheduledItemStoringData below, so any other type throws ClassCastException.
        val items = scheduledDateItems.queryStoringDataDeprecated(OldQuerySpec())
        // Reminders that were left without a scheduler and without session info
        val itemsWithEmptyScheduler = items
            .filter {
                it as ScheduledItemStoringData
                // A null scheduleInfo makes the safe call yield null, which does not equal
                // "empty", so such items are skipped.
                it.scheduleInfo?.scheduler == "empty"
                        && it.scheduleInfo.itemType == DateSchedulerItemTypeSchema1.REMINDER
                        && it.sessionInfo == null
            }
        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateScheduledDateItem: itemsWithEmptyScheduler: ${itemsWithEmptyScheduler.mapToStringJoinByComma { it.id }}" }

        coroutineScope {
            // Only the matching items are saved again, each with its metaData passed through
            // updateEntity with shouldEncrypt; copy leaves the other fields unchanged. With no
            // matches, an empty list is passed.
            repositories.scheduledItems.saveStoringData(itemsWithEmptyScheduler.map {
                (it as ScheduledItemStoringData).copy(metaData = it.metaData.updateEntity(repositories.shouldEncrypt))
            })
        }
    }

    private suspend fun migrateTaskInfos() {
        val taskInfoRepository = repositories.taskInfos
        // Loads the TaskInfos to migrate, converting a default OldQuerySpec to the new query spec
        // form.
        val taskInfos = taskInfoRepository.queryStoringDataCast<TaskInfoStoringData>(OldQuerySpec().toNewQuerySpec())

        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask run: taskInfos: ${taskInfos.size}: ${dateTimeNow()}" }

        // Each TaskInfo is migrated in its own coroutine, and awaitAll keeps the input order. If
        // any migration throws, coroutineScope cancels the rest and rethrows, so nothing below is
        // saved.
        val updateDatas = coroutineScope {
            taskInfos.map { taskInfo ->
                async { migrateSingleTaskInfo(taskInfo) }
            }.awaitAll()
        }

        val taskInfoId = "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask-taskInfo"
        val taskInstanceId = "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask-taskInstance"

        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: got updateDatas: ${dateTimeNow()}" }

        // Starts from an empty UpdateData and adds each result with UpdateData's + operator, which
        // gives one batch for each repository.
        val finalUpdateDatas = updateDatas.fold(UpdateData()) { acc, updateData ->
            acc + updateData
        }
        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: fold done: ${dateTimeNow()}" }

        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: save dateSchedulers start ${dateTimeNow()}" }
        // New records are saved before any old ones are deleted, so if a save throws the method
        // exits and the TaskInstances and TaskInfos stay in place.
        repositories.schedulers.saveStoringData(finalUpdateDatas.dateSchedulers)
        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: saved dateSchedulers: ${finalUpdateDatas.dateSchedulers.size}, ${dateTimeNow()}" }

        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: save scheduledDateItems start ${dateTimeNow()}" }
        repositories.scheduledItems.saveStoringData(finalUpdateDatas.scheduledDateItems)
        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: saved scheduledDateItems ${finalUpdateDatas.scheduledDateItems.size} ${dateTimeNow()}" }
        repositories.timelineRecords.saveStoringData(finalUpdateDatas.entries)
        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: saved entries ${dateTimeNow()}" }
        repositories.comments.saveStoringData(finalUpdateDatas.comments)
        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: saved comments ${finalUpdateDatas.comments.size} ${dateTimeNow()}" }
        repositories.tasks.saveStoringData(finalUpdateDatas.tasks)
        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: saved tasks ${finalUpdateDatas.tasks.size} ${dateTimeNow()}" }
        // The instance deletions run inside a transaction keyed by taskInstanceId, and the same id
        // is passed to each delete.
        repositories.doInTransactionWithId(taskInstanceId) {
            finalUpdateDatas.tasksInstances.forEach {
                repositories.taskInstances.delete(it.id, taskInstanceId)
            }
        }
        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: deleted taskInstances ${finalUpdateDatas.tasksInstances.size} ${dateTimeNow()}" }
        // TaskInfos are deleted only after all collected instances are deleted, in a separate
        // transaction keyed by taskInfoId.
        repositories.doInTransactionWithId(taskInfoId) {
            finalUpdateDatas.taskInfos.forEach {
                repositories.taskInfos.delete(it.id, taskInfoId)
            }
        }
        loge { "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask migrateTaskInfos: deleted taskInfos ${finalUpdateDatas.taskInfos.size} ${dateTimeNow()}" }
    }

    /**
     * Builds, without saving, everything needed to migrate one TaskInfo. For example, a TaskInfo
     * with three instances yields three scheduled items, three tasks, up to three timeline
     * records, their comments and the three instances for deletion, plus one scheduler and the
     * TaskInfo itself. With no instances, the fold gives an empty UpdateData and only the
     * scheduler and the TaskInfo are returned.
     */
    internal suspend fun migrateSingleTaskInfo(taskInfo: TaskInfoStoringData): UpdateData {
        // Only instances whose taskInfo field equals this TaskInfo's id are loaded, sorted by
        // startDate.
        val taskInstances = repositories.taskInstances.queryStoringDataDeprecated(OldQuerySpec(
            equalsTo = hashMapOf("taskInfo" to taskInfo.id),
            sort = SortOption(listOf("startDate"), listOf(true)),
            limit = 0xFFFFFFFFL
        ))

        val updateDatas = coroutineScope {
            taskInstances.map { from ->
                async {
                    // The cast throws ClassCastException if the repository returns another storing
                    // type.
                    val taskInstance = from as TaskInstanceStoringData
                    UpdateData(
                        scheduledDateItems = listOf(toOnDueScheduledDateItem(taskInstance, taskInfo)),
                        entries = listOfNotNull(updateTimeline(taskInstance)),
                        comments = updateComments(taskInstance),
                        tasks = listOf(toTask(taskInstance, taskInfo)),
                        tasksInstances = listOf(taskInstance)
                    )
                }
            }.awaitAll()
        }

        val finalUpdateData = updateDatas.fold(UpdateData()) { acc, updateData ->
            acc + updateData
        }
        // The scheduler and the TaskInfo are added once per TaskInfo, not once per instance, so
        // migrateTaskInfos saves one scheduler for each TaskInfo and deletes each TaskInfo once.
        return finalUpdateData + UpdateData(dateSchedulers = mutableListOf(taskInfo.toDateScheduler()), taskInfos = mutableListOf(taskInfo))
    }

    /**
     * The id comes from dateSchedulerId, the same property toTask and toOnDueScheduledDateItem use,
     * so tasks and scheduled items point at this scheduler.
     */
    private fun TaskInfoStoringData.toDateScheduler(): SchedulerStoringData {
        // The state comes from the legacy state and baseInstanceStart, mapped by
        // toDateSchedulerState.
        val state = this.state.toDateSchedulerState(baseInstanceStart)
        // Labels have places filtered out, while places are stored in their own field; metaData is
        // copied with schema set to 2.
        return SchedulerStoringData(
            id = this.dateSchedulerId,
            metaData = metaData.copy(schema = 2),
            title = title,
            order = 0.0,
            labels = labels.filterOutPlaces(),
            places = places,
            state = state,
            itemInfo = toDateSchedulerItemInfo(this),
            repeat = repeat,
            itemSpan = instanceSpan,
            timeOfDay = timeOfDay,
            reminderTimes = reminderTimes
        )
    }

    /**
     * Loads the comments attached to the instance's item in dateCreateAscending order and returns
     * them rewritten to point at taskId, the same id toTask gives the new task. Returns an empty
     * list when the instance has no comments.
     */
    internal suspend fun updateComments(taskInstance: TaskInstanceStoringData): List<CommentStoringData> {
        val comments = repositories.comments.queryStoringDataDeprecated(
            OldQuerySpec(taskInstance.toItem(), sort = SortOption.dateCreateAscending())
        )

        // Every comment keeps its own metaData, updated, and is moved under the task.
        // parentModel is cleared because the parent is now given by the task id alone.
        return comments.map {
            (it as CommentStoringData).copy(
                metaData = it.metaData.updateEntity(repositories.shouldEncrypt),
                taskInstance = null,
                task = taskInstance.taskId
            )
        }
    }

    internal suspend fun updateTimeline(taskInstance: TaskInstanceStoringData): TimelineRecordStoringData? {
        // Only the first record that matches the instance's timeline item is used; any further
        // matches are left as they are.
        val timelineRecord = repositories.timelineRecords.queryStoringDataCast<TimelineRecordStoringData>(
            QueryBuilder.timelineRecordOfTimelineItem(taskInstance.toItem()).toNewQuerySpec()
        ).firstOrNull()

        // Returns null when no record exists; otherwise the copy points its timeline item at the
        // task id with TaskModel and keeps its other fields.
        return timelineRecord?.copy(timelineItem = taskInstance.taskId.toItem(TaskModel))
    }

    /**
     * Combines data from the instance (id, metaData, subTasks, done state) with data shared from
     * the TaskInfo (title, labels, places, swatch, note, time of day, media), and links the task
     * to the TaskInfo's scheduler.
     */
    internal fun toTask(taskInstance: TaskInstanceStoringData, taskInfo: TaskInfoStoringData): TaskStoringData {
        return TaskStoringData(
            id = taskInstance.taskId,
            metaData = taskInstance.metaData.copy(schema = 1),
            title = taskInfo.title,
            labels = taskInfo.labels.filterOutPlaces(),
            places = taskInfo.places,
            swatches = taskInfo.swatch,
            topMedias = emptyList(),
            order = 0.0,
            textNote = taskInfo.textNote,
            subTasks = taskInstance.subTasks,
            timeOfDay = taskInfo.timeOfDay,
            isDone = taskInstance.state is TaskInstanceState.Ended.Done,
            infoMedias = taskInfo.medias,
            scheduler = taskInfo.dateSchedulerId,
            reflection = emptyList(),
            type = PlanningItemTypeDeprecated.TASK.intValue
        )
    }

    internal fun toOnDueScheduledDateItem(taskInstance: TaskInstanceStoringData, taskInfo: TaskInfoStoringData): ScheduledItemStoringData {
        // Instances of type Persisted.Auto or Persisted.Base map to Auto scheduling info, and any
        // other type maps to Custom. Both keep the instance's startDate and the TaskInfo's
        // scheduler id.
        val schedulingInfo = when (taskInstance.type) {
            TaskInstanceType.Persisted.Auto,
            TaskInstanceType.Persisted.Base -> ScheduledItemSchedulingInfo.Persisted.Auto(scheduler = taskInfo.dateSchedulerId, date = taskInstance.startDate, itemType = DateSchedulerItemTypeSchema1.COMPLETABLE)
            else -> ScheduledItemSchedulingInfo.Persisted.Custom(scheduler = taskInfo.dateSchedulerId, date = taskInstance.startDate, itemType = DateSchedulerItemTypeSchema1.COMPLETABLE)
        }
        // The item reuses the TaskInstance id, so each instance gives exactly one scheduled item.
        // It is always created in effect and on due, with an empty title, labels, places and
        // slots.
        return ScheduledItemStoringData(
            id = taskInstance.id,
            metaData = taskInstance.metaData.copy(schema = 3),
            title = "",
            order = 0.0,
            labels = emptyList(),
            places = emptyList(),
            scheduleInfo = schedulingInfo,
            state = CalendarItemState.InEffect,
            completableState = CompletableItemState.OnDue,
            slotsConfig = emptyList()
        )
    }

    /**
     * Backlog and Repeating give an inactive scheduler, and NeedScheduleBase is active from the
     * base start date. DoneScheduling is inactive when the base start is before today and active
     * from it otherwise, so a base start of yesterday gives Inactive. The cast to
     * SchedulingDate.Date throws if toSchedulingDate returns another kind of SchedulingDate.
     */
    private fun LegacyTaskState.toDateSchedulerState(baseInstanceStart: DateTimeDate): AutoSchedulingState {
        return when (this) {
            LegacyTaskState.Backlog -> {
                AutoSchedulingState.SingleTimeframe.Inactive
            }
            LegacyTaskState.Repeating -> AutoSchedulingState.SingleTimeframe.Inactive
            LegacyTaskState.NeedScheduleBase -> {
                return AutoSchedulingState.SingleTimeframe.Active(baseInstanceStart.toSchedulingDate() as SchedulingDate.Date)
            }
            LegacyTaskState.DoneScheduling -> {
                if (baseInstanceStart.isBeforeToday) AutoSchedulingState.SingleTimeframe.Inactive
                else AutoSchedulingState.SingleTimeframe.Active(baseInstanceStart.toSchedulingDate() as SchedulingDate.Date)
            }
        }
    }

    /**
     * Builds a TASK calendar session with no derived sessions. Its base session uses all-day time
     * when timeOfDay is null, an empty note when textNote is null, the ids of the converted media
     * items, and medium priority.
     */
    private fun toDateSchedulerItemInfo(taskInfo: TaskInfoStoringData): DateSchedulerItemInfoDeprecated {
        return DateSchedulerItemInfoDeprecated.CalendarSession(
            planningItemType = PlanningItemTypeDeprecated.TASK,
            title = taskInfo.title,
            organizers = taskInfo.labels,
            swatch = taskInfo.swatch,
            derivedSessions = listOf(),
            baseSession = CalendarSessionInfoSchema2.Base(taskInfo.title, taskInfo.subTasks, taskInfo.timeOfDay ?: TimeOfDay.allDay(),
                FormattedText.fromPlainText(taskInfo.textNote ?: ""), StoringDataUtils.photoAndVideoItemsToJIFileItems(taskInfo.medias).map { it.id }, taskInfo.reminderTimes,
                taskInfo.labels, taskInfo.swatch, Priority.MEDIUM, false)
        )
    }
}
