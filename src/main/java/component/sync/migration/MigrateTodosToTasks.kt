package component.sync.migration

import entity.TaskInstanceState
import entity.TaskInstanceType
import entity.Todo
import entity.TodoSection
import entity.entityData.TaskInstanceData
import entity.support.TodoSchedule

import kotlin.ranges.coerceAtLeast

import org.welvitra.diary.appcore.entity.support.NoteItemState
import org.welvitra.diary.core.extensionFunction.toDateTimeOfSameComponents

import utils.atLeastOne

import value.SchedulingSpan
import common.currentTime
import component.factory.TaskInfoFactory
import component.factory.TaskInstanceFactory
import data.repository.QuerySpec
import entity.TimeOfDay
import entity.TimelineRecord
import entity.entityData.TaskInfoData
import entity.entityData.toData
import entity.support.LegacyTaskState
import entity.support.toItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.component.factory.TimelineRecordFactory
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.TaskInstanceModel
import org.welvitra.diary.appcore.entity.support.ToWrite
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.component.getFavoriteColors
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.doInTransactionWithId
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.extensionFunction.loge
import org.welvitra.diary.core.operation.Operation
import serializable.toSerializable
import support.minus

/**
 * Converts a legacy [TodoSection] of [todo] into a [TaskInstanceData].
 * The end date falls back from the consumed date to the day after the interval end,
 * then to the day after the interval start.
 */
private fun TodoSection.toTaskInstanceData(todo: Todo): TaskInstanceData {
    val persisted = if (todo.schedule is TodoSchedule.OneTime) {
        TaskInstanceType.Persisted.Base
    } else {
        if (this.dateCycleStartOrdinal == 0) {
            TaskInstanceType.Persisted.Base
        } else {
            TaskInstanceType.Persisted.Auto
        }
    }
    // Used only as the end time of Done or Dismissed states; e.g. with no dateConsumed and an
    // intervalEnd set, the section ends at midnight of the day after intervalEnd.
    val value = this.dateConsumed?.toDateTimeOfSameComponents()
        ?: intervalEnd?.plusDays(1)?.dateMidNightTz?.toDateTimeOfSameComponents()
        ?: intervalStart.plusDays(1).dateMidNightTz.toDateTimeOfSameComponents()
    return TaskInstanceData(
        type = persisted,
        dateCreated = this.metaData.dateCreated,
        taskInfo = todo.id,
        startDate = this.intervalStart,
        span = intervalEnd?.let { SchedulingSpan.Days(it.daysCountToAbs(intervalStart).atLeastOne()) } ?: SchedulingSpan.UntilDone,
        state = when (this.state) {
            // The when is an expression over NoteItemState with no else branch, so a new state
            // there stops this compiling until it is mapped.
            NoteItemState.OnDue -> TaskInstanceState.OnDue
            NoteItemState.Done -> TaskInstanceState.Ended.Done(value)
            NoteItemState.Dismissed -> TaskInstanceState.Ended.Dismissed(value)
        },
        calculatedDate = todo.dateStart.plusDays(this.dateCycleStartOrdinal.coerceAtLeast(0))
    )
}

class MigrateTodosToTasks(
    val repositories: Repositories,
    val preferences: Preferences,
) : Operation {

    suspend fun run() {
        val favoriteColors = preferences.getFavoriteColors()
        convertTodoToTaskInfo(favoriteColors)
        convertTodoSectionTimelineItemsToTaskInstances()
    }

    private suspend fun convertTodoToTaskInfo(favoriteColors: List<org.welvitra.diary.appcore.entity.support.Color>) {
        val todos = repositories.todos.query(QuerySpec.allItems()).filter {
            it.todoSectionType.intValue != 2
        }
        // Each entity kind gets its own transaction ID, and the four transactions are nested so
        // every write runs inside all of them; the prefixes keep the four IDs distinct and the
        // time suffix differs between runs.
        val transactionIdTaskInfo = "convertTodoToTaskInfo_taskInfo${currentTime()}"
        val transactionIdTodo = "convertTodoToTaskInfo_todo${currentTime()}"
        val transactionIdTodoSection = "convertTodoToTaskInfo_todoSection${currentTime()}"
        val transactionIdTaskInstance = "convertTodoToTaskInfo_taskInstance${currentTime()}"
        repositories.doInTransactionWithId(transactionIdTaskInstance) {
            repositories.doInTransactionWithId(transactionIdTodoSection) {
                repositories.doInTransactionWithId(transactionIdTodo) {
                    repositories.doInTransactionWithId(transactionIdTaskInfo) {
                        coroutineScope {
                            todos.map { todo ->
                                async {
                                    toTaskInfoData(todo, favoriteColors)?.also {
                                        repositories.taskInfos.save(
                                            TaskInfoFactory.fromData(it, todo.id, repositories.shouldEncrypt),
                                            transactionIdTaskInfo
                                        )
                                    }
                                    repositories.todos.delete(todo.id, transactionIdTodo)
                                    migrateTodoSectionsOfTodo(
                                        todo,
                                        transactionIdTodoSection,
                                        transactionIdTaskInstance
                                    )
                                }
                            }.awaitAll()
                        }
                    }
                }
            }
        }
    }

    private suspend fun migrateTodoSectionsOfTodo(
        todo: Todo,
        todoSectionTransactionId: String,
        taskInstanceTransactionId: String,
    ) {
        repositories.todoSections.queryDeprecated(
            QueryBuilder.todoSectionsOfTodo(todo.id)
        ).let { sections ->
            if (todo.schedule is TodoSchedule.OneTime) sections
            else sections.filterNot { it.state == NoteItemState.OnDue && it.dateCycleStartOrdinal != 0 }
        }
            .also { todoSections ->
                coroutineScope {
                    todoSections.map { todoSection ->
                        async {
                            // The instance takes the section's ID, which the timeline pass depends
                            // on; the section delete goes into its own transaction.
                            repositories.taskInstances.save(
                                TaskInstanceFactory.fromData(
                                    todoSection.toTaskInstanceData(todo),
                                    todoSection.id,
                                    repositories.shouldEncrypt
                                ),
                                taskInstanceTransactionId
                            )
                            repositories.todoSections.delete(todoSection.id, todoSectionTransactionId)
                        }
                    }.awaitAll()
                }
            }
    }

    private suspend fun convertTodoSectionTimelineItemsToTaskInstances() {
        val items = repositories.timelineRecords.queryDeprecated(
            OldQuerySpec()
        ).filter { it is TimelineRecord.TimelineItem && it.timelineItem.model == TodoSectionModel }
        // The transaction ID is made unique with a freshly generated ID rather than the current
        // time.
        val transactionId = "convertTodoSectionTimelineItemsToTaskInstances${IdGenerator.newId()}"
        repositories.doInTransactionWithId(transactionId) {
            coroutineScope {
                // filterIsInstance repeats the type check so the lambda sees TimelineItem members;
                // each record is saved back under its own ID with the item retyped to
                // TaskInstanceModel but keeping the same ID.
                items.filterIsInstance<TimelineRecord.TimelineItem>().map {
                    async {
                        repositories.timelineRecords.save(
                            TimelineRecordFactory.fromData(
                                it.toData().copy(
                                    timelineItem = it.timelineItem.id.toItem(TaskInstanceModel)
                                ),
                                it.id,
                                repositories.shouldEncrypt
                            ),
                            transactionId
                        )
                    }
                }.awaitAll()
            }
        }
    }

    private suspend fun toTaskInfoData(
        todo: Todo,
        favoriteColors: List<Color>,
    ): TaskInfoData? {
        return if (todo.todoSectionType is ToWrite) {
            null
        } else {
            coroutineScope {
                val photosOfTaskInfo = async {
                    repositories.jiFiles.queryDeprecated(
                        OldQuerySpec(
                            equalsTo = mapOf("container" to todo.id.toItem(org.welvitra.diary.appcore.entity.support.TaskInfoModel).toSerializable().stringify())
                        )
                    )
                }
                val photosOfTodo = async {
                    repositories.jiFiles.queryDeprecated(
                        OldQuerySpec(
                            equalsTo = mapOf("container" to todo.id.toItem(org.welvitra.diary.appcore.entity.support.TodoModel).toSerializable().stringify())
                        )
                    )
                }
                val state = if (todo.isEnd || todo.schedule is TodoSchedule.OneTime) LegacyTaskState.DoneScheduling else LegacyTaskState.Repeating
                val dateCreated = todo.metaData.dateCreated
                val title = todo.title
                val note = todo.textNote.orEmpty()
                val schedule = todo.schedule
                val instanceInterval = schedule.sectionInterval.toTaskInstanceSpan()
                val startDate = schedule.dateStart
                // Any schedule other than OneTime or Repeatable throws here, and the exception
                // propagates through the caller's coroutineScope.
                val repeat = when(schedule) {
                    is TodoSchedule.OneTime -> null
                    is TodoSchedule.Repeatable -> schedule.repeatInterval.toTaskRepeat().takeUnless { todo.isEnd }
                    else -> throw IllegalArgumentException()
                }
                // No start time gives an all-day TimeOfDay; a start without an end gives a null
                // duration, and a failing subtraction is logged and also gives null.
                val timeOfDay = todo.timeOfDayFrom?.let {
                    TimeOfDay(
                        from = it,
                        duration = todo.timeOfDayTo?.let {  timeTo ->
                            try {
                                timeTo - it
                            } catch (e: Throwable) {
                                loge { "MigrateTodosToTasks toTaskInfoData: error: $e" }
                                null
                            }
                        },
                        block = null,
                        blockIndex = null
                    )
                } ?: TimeOfDay.allDay()
                val reminder = todo.todoReminders.map { it.toTaskReminderTime() }
                val color = favoriteColors.takeIf { it.isNotEmpty() }?.random() ?: Color.blue

                val mediaIds = todo.medias + (
                        photosOfTaskInfo.await().map { it.id } + photosOfTodo.await().map { it.id }
                        )

                return@coroutineScope TaskInfoData(
                    state = state,
                    dateCreated = dateCreated,
                    title = title,
                    textNote = note,
                    instanceSpan = instanceInterval,
                    baseInstanceStart = startDate,
                    repeat = repeat,
                    timeOfDay = timeOfDay,
                    reminderTimes = reminder,
                    swatch = color.toSwatch(),
                    organizers = todo.organizers,
                    medias = mediaIds.distinct()
                )
            }
        }
    }
}
