/*
 * Migrates legacy task data to the scheduler model in two phases run one after the other. First,
 * stored scheduled date items are rewritten with Persisted.Base scheduling info. Then each task
 * info becomes a date scheduler, and its task instances become tasks and on-due scheduled date
 * items. Each instance yields its own UpdateData, and these are folded with combineWith into one
 * value per task info, which also gets the scheduler creation and the task info deletion. All
 * these values go to migrateUpdates in one list. New ids are old ids plus fixed suffixes, so tasks
 * can name their scheduler before it exists.
 */
package component.sync.migration

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import data.storingEntity.TaskInfoStoringData
import data.repository.toNewQuerySpec
import data.storingEntity.TaskInstanceStoringData
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.asSingle
import com.badoo.reaktive.maybe.asSingleOrError
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapCompletable
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.reduce
import com.badoo.reaktive.observable.scan
import com.badoo.reaktive.observable.switchIfEmpty
import com.badoo.reaktive.observable.toList
import com.badoo.reaktive.observable.observableOf
import com.badoo.reaktive.single.doOnBeforeSubscribe
import com.badoo.reaktive.single.doOnBeforeSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.mapNotNull
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.toSingle
import data.storingEntity.CommentStoringData
import data.StoringDataUtils
import data.storingEntity.DateSchedulerStoringData
import data.storingEntity.ScheduledDateItemStoringData
import data.storingEntity.TaskStoringData
import data.storingEntity.TimelineRecordStoringData
import data.storingProperty.CalendarSessionInfoSchema2
import component.schedule.Repeat
import component.schedule.nextInstanceDate
import entity.TaskInstanceState
import entity.TaskInstanceType
import entity.TimeOfDay
import entity.toItem
import entity.support.CompletableItemState
import entity.support.FormattedText
import entity.support.LegacyTaskState
import entity.support.Priority
import entity.support.TimeSpent
import entity.support.calendarPin.AutoSchedulingState
import entity.support.calendarPin.CalendarItemState
import entity.support.dateScheduler.DateSchedulerItemInfoDeprecated
import entity.support.dateScheduler.PlanningItemTypeDeprecated
import entity.support.dateScheduler.intValue
import entity.support.dateScheduler.ScheduledItemSchedulingInfo
import entity.support.dateScheduler.SchedulingDate
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.weekStart
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.SortOption
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.extensionFunction.toIterableObservable
import org.welvitra.diary.core.operation.Operation
import serializable.DateSchedulerItemTypeSchema1
import utils.filterOutPlaces
import utils.toSchedulingDate
import kotlin.sequences.generateSequence

/**
 * The scheduler id comes from the task info id, e.g. "a" gives "a_tif". toTask and
 * toOnDueScheduledDateItem call this too, so all outputs of one task info point at the same
 * scheduler without a lookup.
 */
internal fun TaskInfoStoringData.getDateSchedulerId(): String {
    return "${this.id}_tif"
}
/**
 * The task id comes from the instance id, e.g. "x" gives "x_tin". CommentUpdater and
 * TimelineRecordUpdater use the same id to point data at the new task.
 */
internal fun TaskInstanceStoringData.getTaskId(): String {
    return "${this.id}_tin"
}
/**
 * The id comes from the instance id, e.g. "x" gives "x_tin_sdi".
 */
private fun TaskInstanceStoringData.getScheduledDateItemId(): String {
    return "${this.id}_tin_sdi"
}

/**
 * Holds the repositories that every step reads and writes, and the preferences whose week start
 * drives repeat date stepping. The helper classes of this package reach both through their outer
 * reference.
 */
class MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask(
    val repositories: Repositories,
    val preferences: Preferences
) : Operation {
    /**
     * The task info phase is subscribed only after the scheduled date item phase completes. If the
     * first phase fails, the second never runs and the returned Completable fails.
     */
    fun run(): Completable {
        return migrateScheduledDateItem()
            .andThen(migrateTaskInfos())
    }

    /**
     * Reads all scheduled date items with an empty query spec and keeps only
     * ScheduledDateItemStoringData entries. Each is written back with its scheduling info replaced
     * by Persisted.Base, and the update is tagged with this class's simple name.
     */
    private fun migrateScheduledDateItem(): Completable {
        return repositories.scheduledDateItems.queryStoringDataDeprecated(
            OldQuerySpec()
        ).map { list ->
            list.filterIsInstance<ScheduledDateItemStoringData>()
        }
            .flatMapCompletable { itemsWithEmptyScheduler ->
                loge { "migrateScheduledDateItem: ${itemsWithEmptyScheduler.size} items with empty scheduler" }
                // Each update is its own Completable, merged by flatMapCompletable. The phase
                // completes once every update has, fails on the first failing update, and
                // completes at once for an empty list.
                itemsWithEmptyScheduler.toIterableObservable()
                    .map { item ->
                        item.copy(
                            schedulingInfo = ScheduledItemSchedulingInfo.Persisted.Base()
                        )
                    }
                    .filter {
                        it.schedulingInfo is ScheduledItemSchedulingInfo.Persisted.Base
                    }
                    .flatMapCompletable { item ->
                        repositories.scheduledDateItems.updateDeprecated(item.id, item, updateSource = this::class.simpleName)
                    }
            }
    }

    /**
     * Loads all task infos through the coroutine query and migrates each into an UpdateData. The
     * full list then goes to migrateUpdates, together with two fixed source-name strings.
     */
    private fun migrateTaskInfos(): Completable {
        return singleFromCoroutine { repositories.taskInfos.queryStoringDataCast<TaskInfoStoringData>(
            OldQuerySpec().toNewQuerySpec()
        ) }.flatMapCompletable { taskInfos ->
            loge { "migrateTaskInfos: ${taskInfos.size} taskInfos" }
            // toList waits for every per-task-info migration, so migrateUpdates is called once,
            // and not at all if any migration fails.
            taskInfos.toIterableObservable()
                .flatMapSingle { taskInfo ->
                    migrateSingleTaskInfo(taskInfo)
                }
                .toList()
                .flatMapCompletable { updateDataList ->
                    migrateUpdates(
                        updateDataList,
                        "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask-taskInstance",
                        "MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask-taskInfo"
                    )
                }
        }
    }

    /**
     * Reads this task info's instances sorted by start date ascending. Each instance becomes a
     * task, an on-due scheduled date item, its updated comments and at most one timeline record,
     * and its id is marked for deletion. A task info without instances yields an empty UpdateData,
     * so its scheduler is still created. The scheduler entry is stored with isTemp set to true.
     */
    internal fun migrateSingleTaskInfo(taskInfo: TaskInfoStoringData): Single<UpdateData> {
        return singleFromCoroutine { repositories.taskInstances.queryStoringDataDeprecated(
            OldQuerySpec(
                equalsTo = hashMapOf("taskInfo" to taskInfo.id),
                sort = SortOption(listOf("startDate"), listOf(true)),
                limit = 4294967295L
            )
        ) }
            .flatMap { taskInstanceList ->
                taskInstanceList.toIterableObservable().flatMapSingle {
                    // The cast throws for any query result that is not TaskInstanceStoringData.
                    val taskInstance = it as TaskInstanceStoringData
                    // The conversions run in sequence for each instance. A missing timeline record
                    // becomes an empty list through asSingle, so every instance yields exactly one
                    // UpdateData with one task, one scheduled date item and one id to delete.
                    taskInstance.toTask(taskInfo).flatMap { task ->
                        taskInstance.toOnDueScheduledDateItem(taskInfo).flatMap { scheduledDateItem ->
                            taskInstance.updateComments().flatMap { comments ->
                                taskInstance.updateTimeline()
                                    .map { timelineRecord -> listOf(timelineRecord) }
                                    .asSingle(listOf())
                                    .map { timelineRecords ->
                                        UpdateData(
                                            deleteTaskInstanceIds = listOf(taskInstance.id),
                                            createTasks = listOf(task),
                                            createScheduledDateItems = listOf(scheduledDateItem),
                                            updateComments = comments,
                                            updateTimelineRecords = timelineRecords
                                        )
                                    }
                            }
                        }
                    }
                }
                    .scan { t1, t2 ->
                        t1.combineWith(t2)
                    }
                    .switchIfEmpty(observableOf(UpdateData()))
                    // scan already accumulates, so the last emission is the combined result
                    .reduce { _, latest ->
                        latest
                    }.asSingleOrError()
            }
            .flatMap { updateData ->
                taskInfo.toDateScheduler()
                    .map { dateScheduler ->
                        updateData.copy(
                            deleteTaskInfoItem = DeleteItem(taskInfo.id),
                            createDateSchedulerItem = CreateItem(
                                dateScheduler.id withIt dateScheduler.copy(isTemp = true)
                            ),
                            updateArchiveItemWithItemIds = updateData.updateArchiveItemWithItemIds.map {
                                // Each archive entry already in updateData is pointed at the new
                                // scheduler's id.
                                it.copy(dateSchedulerItemId = dateScheduler.id)
                            }
                        )
                    }
            }
    }

    /**
     * Builds the scheduler for this task info and takes its state from the latest non-future auto
     * instance found by the QueryBuilder query. Title, places, swatches and reminders are kept,
     * labels lose their places, and the metadata is copied.
     */
    private fun TaskInfoStoringData.toDateScheduler(): Single<DateSchedulerStoringData> {
        return repositories.taskInstances.queryStoringDataCastDeprecated(
            QueryBuilder.nonFutureLastAutoTaskInstanceOfTaskInfo(id)
        )
            .map { taskInstances ->
                if (taskInstances.size > 1) error("there are > 1 non future auto taskInstance for taskInfo")
                // More than one matching instance fails the Single through error(). None gives
                // null, and toDateSchedulerState then steps from baseInstanceStart.
                taskInstances.firstOrNull()
            }.map { nonFutureLastAutoTaskInstance ->
                DateSchedulerStoringData(
                    id = getDateSchedulerId(),
                    metaData = metaData.copy(),
                    title = title,
                    order = 0.0,
                    swatches = swatch,
                    labels = labels.filterOutPlaces(),
                    places = places,
                    reminderTimes = reminderTimes,
                    itemInfo = this@toDateScheduler.toDateSchedulerItemInfo(),
                    state = state.toDateSchedulerState(
                        baseInstanceStart,
                        repeat as? Repeat.ExactDays,
                        nonFutureLastAutoTaskInstance
                    )
                )
            }
            .doOnBeforeSubscribe {
                loge { "toDateScheduler subscribe: $title" }
            }
            .doOnBeforeSuccess {
                // The success line carries the new id, e.g. "a_tif" for task info "a", next to the
                // title.
                loge { "toDateScheduler success: $title -> ${it.id}" }
            }
    }

    /**
     * Wraps the task info's content in a calendar session of planning type TASK with no derived
     * sessions.
     */
    internal fun TaskInfoStoringData.toDateSchedulerItemInfo(): DateSchedulerItemInfoDeprecated {
        // Defaults filled in here: all-day when timeOfDay is null, an empty note when textNote is
        // null, and Priority.MEDIUM. The media are converted to file items, of which only the ids
        // are kept.
        val rootInfo = CalendarSessionInfoSchema2.Base(
            title,
            subTasks,
            timeOfDay ?: TimeOfDay.allDay(),
            FormattedText.fromPlainText(textNote ?: ""),
            StoringDataUtils.photoAndVideoItemsToJIFileItems(medias).map { it.id },
            reminderTimes,
            labels,
            swatch,
            Priority.MEDIUM,
            false
        )
        return DateSchedulerItemInfoDeprecated.CalendarSession(
            planningItemType = PlanningItemTypeDeprecated.TASK,
            title = title, organizers = labels, swatch = swatch, baseSession = rootInfo,
            derivedSessions = listOf()
        )
    }

    /**
     * Maps a legacy task state to a single-timeframe scheduling state, where Active carries a date
     * and Inactive carries none. Each Active branch casts the converted date to
     * SchedulingDate.Date, and the cast throws if toSchedulingDate returns another kind.
     */
    internal fun LegacyTaskState.toDateSchedulerState(
        baseInstanceStart: DateTimeDate,
        repeat: Repeat.ExactDays?,
        nonFutureLastAutoTaskInstance: TaskInstanceStoringData?
    ): AutoSchedulingState {
        return when (this) {
            LegacyTaskState.NeedScheduleBase -> {
                // NeedScheduleBase keeps the base start date as it is, even when that date is in
                // the past.
                AutoSchedulingState.SingleTimeframe.Active(baseInstanceStart.toSchedulingDate() as SchedulingDate.Date)
            }
            LegacyTaskState.Repeating -> {
                when {
                    // Callers pass the repeat through an as? cast, so any repeat other than
                    // Repeat.ExactDays arrives here as null and ends Inactive.
                    repeat == null -> AutoSchedulingState.SingleTimeframe.Inactive
                    baseInstanceStart.isTodayOrAfter -> AutoSchedulingState.SingleTimeframe.Active(baseInstanceStart.toSchedulingDate() as SchedulingDate.Date)
                    else -> {
                        // Stepping starts from the calculated date of the last non-future auto
                        // instance, or from the base start when there is none.
                        val calculatedDate =
                            nonFutureLastAutoTaskInstance?.calculatedDate ?: baseInstanceStart
                        // Dates are stepped lazily, and the first one that is today or later is
                        // taken. For example, with a calculated date three days ago and a two-day
                        // step, the sequence gives yesterday, then tomorrow, and tomorrow is used.
                        // The seed is already one step past calculatedDate, so that date itself is
                        // never chosen.
                        val nextDate = generateSequence(
                            seed = repeat.nextInstanceDate(calculatedDate, preferences.weekStart),
                            nextFunction = {
                                repeat.nextInstanceDate(it, preferences.weekStart)
                            }
                        ).first {
                            it.isTodayOrAfter
                        }

                        AutoSchedulingState.SingleTimeframe.Active(nextDate.toSchedulingDate() as SchedulingDate.Date)
                    }
                }
            }
            LegacyTaskState.DoneScheduling -> {
                // DoneScheduling stays Active only when the base start is today or later.
                if (baseInstanceStart.isBeforeToday) {
                    AutoSchedulingState.SingleTimeframe.Inactive
                } else {
                    AutoSchedulingState.SingleTimeframe.Active(baseInstanceStart.toSchedulingDate() as SchedulingDate.Date)
                }
            }
            LegacyTaskState.Backlog -> {
                AutoSchedulingState.SingleTimeframe.Inactive
            }
        }
    }


    /**
     * Creates the scheduled date item under the instance's own id, dated at its start date. The
     * item is in state InEffect with completable state OnDue, has no sessions or organizers, has
     * empty time spent, and uses schema 3 metadata.
     */
    internal fun TaskInstanceStoringData.toOnDueScheduledDateItem(taskInfo: TaskInfoStoringData): Single<ScheduledDateItemStoringData> {
        val schedulingInfo = when (type) {
            // Base and Auto instances become Auto items of the task info's scheduler, and every
            // other instance type becomes a Custom item of the same scheduler; both are
            // COMPLETABLE.
            TaskInstanceType.Persisted.Base, TaskInstanceType.Persisted.Auto -> {
                ScheduledItemSchedulingInfo.Persisted.Auto(
                    scheduler = taskInfo.getDateSchedulerId(),
                    date = startDate,
                    itemType = DateSchedulerItemTypeSchema1.COMPLETABLE
                )
            }
            else -> {
                ScheduledItemSchedulingInfo.Persisted.Custom(
                    scheduler = taskInfo.getDateSchedulerId(),
                    date = startDate,
                    itemType = DateSchedulerItemTypeSchema1.COMPLETABLE
                )
            }
        }
        return singleOf(
            ScheduledDateItemStoringData(
                this.id,
                this.metaData.copy(schema = 3),
                "",
                0.0,
                null,
                listOf(),
                listOf(),
                schedulingInfo,
                null,
                null,
                null,
                null,
                CalendarItemState.InEffect,
                null,
                null,
                null,
                null,
                null,
                listOf(),
                null,
                sessions = listOf(),
                organizers = listOf(),
                timeSpent = TimeSpent.empty(),
                link = null,
                completableState = CompletableItemState.OnDue
            )
        )
    }

    /**
     * Title, places, swatches, note, time of day and info media come from the task info, and its
     * labels lose their places. Sub tasks and the metadata, set to schema 1, come from the
     * instance. isDone is true only for the TaskInstanceState.Ended.Done state.
     */
    internal fun TaskInstanceStoringData.toTask(taskInfo: TaskInfoStoringData): Single<TaskStoringData> {
        return singleOf(
            TaskStoringData(
                id = getTaskId(),
                metaData = this.metaData.copy(schema = 1),
                title = taskInfo.title,
                labels = taskInfo.labels.filterOutPlaces(),
                places = taskInfo.places,
                swatches = taskInfo.swatch,
                topMedias = listOf(),
                order = 0.0,
                textNote = taskInfo.textNote,
                subTasks = this.subTasks,
                timeOfDay = taskInfo.timeOfDay,
                isDone = this.state is TaskInstanceState.Ended.Done,
                infoMedias = taskInfo.medias,
                scheduler = taskInfo.getDateSchedulerId(),
                reflection = listOf(),
                type = PlanningItemTypeDeprecated.TASK.intValue
            )
        )
    }

    /**
     * Loads the comments attached to this instance, oldest first, and returns copies whose
     * belongsTo holds just this instance's item. The cast throws for any comment that is not
     * CommentStoringData, and no comments give an empty list.
     */
    internal fun TaskInstanceStoringData.updateComments(): Single<List<CommentStoringData>> {
        return singleFromCoroutine { repositories.comments.queryStoringDataDeprecated(
            OldQuerySpec(
                itemsOf = this@updateComments.toItem(),
                sort = SortOption.dateCreateAscending()
            )
        ) }.flatMap { commentList ->
            commentList.map { comment ->
                (comment as CommentStoringData).copy(
                    belongsTo = listOf(this.toItem())
                )
            }.toSingle()
        }
    }

    /**
     * Finds this instance's timeline record and returns a copy whose relatedItems holds just this
     * instance's item. More than one record fails with the count in the require message.
     */
    internal fun TaskInstanceStoringData.updateTimeline(): Maybe<TimelineRecordStoringData> {
        return singleFromCoroutine { repositories.timelineRecords.queryStoringDataCast<TimelineRecordStoringData>(
            QueryBuilder.timelineRecordOfTimelineItem(this@updateTimeline.toItem()).toNewQuerySpec()
        ) }.mapNotNull { timelineRecords ->
            require(timelineRecords.size <= 1) {
                "taskInstance has ${timelineRecords.size} timelineRecords"
            }
            // An empty result gives null here, and mapNotNull turns that null into an empty Maybe,
            // which migrateSingleTaskInfo turns into an empty list.
            timelineRecords.firstOrNull()
        }.map { timelineRecord ->
            timelineRecord.copy(
                relatedItems = listOf(this.toItem())
            )
        }
    }
}
