/*
 * Holds the task use cases. Each one runs inside a flow builder that follows the same path: load
 * the task from repositories, end with no emission when it is missing or in the wrong state, build
 * or update entities, save them, notify database listeners, then emit a Success. Any exception
 * thrown along the way is turned into that use case's Error by catchToError. The flows cover
 * duplicating a task with its quick accesses, outlines and subtasks, and changing stages of single
 * and repeatable tasks, including snapshots of the current range. They also cover finalizing and
 * starting recurring instances, creating a task with optional note and mindmap subtasks, and
 * turning a task into draft or scheduled calendar sessions. Where children are created, the parent
 * task is saved before the embeddings, subtasks or sessions that point at it.
 */
package business.useCase

import operation.scheduler.getRepeatingTaskSpanStartingDatesOfRange
import component.architecture.ErrorResult
import component.architecture.SuccessResult
import component.architecture.UseCaseResult
import component.architecture.catchToError
import component.architecture.leftOrNull
import component.factory.ScheduledItemFactory
import component.factory.TaskFactory
import component.schedule.getNextSchedulingDateRegardlessOfEndPolicy
import entity.Embedding
import entity.ScheduledItem
import entity.Task
import entity.getCurrentRange
import entity.toItem
import entity.updateByData
import entity.entityData.EmbeddingData
import entity.entityData.ScheduledItemData
import entity.entityData.TaskData
import entity.support.TaskStage
import entity.support.canStart
import entity.support.getSubtaskNodes
import entity.support.timeframeOrNull
import entity.support.toCustomSnapshotRange
import entity.support.toItem
import entity.support.duplicateForNewEntity
import entity.support.dateScheduler.CalendarSessionInfo
import entity.support.dateScheduler.SchedulingDateAndTime
import entity.support.dateScheduler.toConcreteDateOrNull
import entity.support.embedding.toEmbeddingParent
import entity.support.ui.UIEmbedding
import entity.support.ui.UIScheduledItem
import entity.support.ui.UITask
import entity.support.ui.canTurnIntoCalendarSession
import entity.support.ui.toUIRepeatableTask
import entity.support.ui.toUIScheduledItemCalendarSession
import entity.support.ui.toUITask
import entity.support.whiteboard.MindmapSubtreeSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import operation.embedding.PrepareDefaultPrivateNote
import operation.embedding.SaveEmbedding
import operation.goal.TakeAndSaveRepeatableObjectiveSnapshot
import operation.outline.DuplicateOutlineNodes
import operation.planningItem.DeleteTask
import operation.planningItem.SaveTask
import operation.scheduler.SaveScheduledItem
import operation.subtask.DuplicateSubtasks
import operation.subtask.ResetSubtasksOfParent
import operation.whiteboard.BuildSubtaskEmbeddingsFromMindmapSubtree
import operation.whiteboard.CollectMindmapSubtreeFromNode
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.EventBus
import org.welvitra.diary.core.component.architecture.UseCase
import org.welvitra.diary.core.data.NewItemInfo
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.richContentNote
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.loge
import utils.toSchedulingDate
import value.getEndDateOrNull

/**
 * Serves only as a namespace for the nested use cases and declares no state of its own.
 */
class TaskUseCase {
    /**
     * Copies the task whose id is planningItem into a new task with a fresh id, together with
     * copies of its quick accesses and subtasks.
     */
    class Duplicate(val planningItem: String, val repositories: Repositories) : UseCase() {
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                // A missing task ends the flow without emitting anything, so the caller gets
                // neither Success nor Error.
                val task = repositories.tasks.getItem(planningItem) ?: return@flow
                val uiTask = task.toUITask(repositories, true)
                val newTask = TaskFactory.fromData(TaskData.duplicate(uiTask.entity), IdGenerator.newId(), repositories.shouldEncrypt)
                // These non-null assertions throw if the UI task was built without quick accesses
                // or subtasks, and catchToError then emits Error.
                val quickAccesses = uiTask.quickAccesses!!
                val subtasks = uiTask.subtasks!!

                // The new task is saved before the embeddings and subtasks that name it as their
                // parent.
                SaveTask(newTask, null, repositories).run()
                quickAccesses.forEach { quickAccess ->
                    val entity = duplicateNoteEntity(newTask, quickAccess.entity)
                    SaveEmbedding(entity, repositories).run()
                    // For an outline note, only the embedding is copied above, so its root nodes
                    // are duplicated separately under the new embedding; any root node without an
                    // underlyingId throws.
                    if (quickAccess is UIEmbedding.QuickAccess.PrivateNote.Outline) {
                        //copy outline
                        val rootNodeIds = quickAccess.rootNodes.map { it.underlyingId!! }
                        DuplicateOutlineNodes(rootNodeIds, entity.toItem().toEmbeddingParent(), repositories).run()
                    }
                }
                //copy subtask nodes
                val subtaskIds = subtasks.map { it.entityId }
                // Subtasks are copied by their entity ids and attached to the new task.
                DuplicateSubtasks(subtaskIds, newTask.toItem(), repositories).run()

                // Listeners are notified with the TaskModel type rather than with the save
                // operations collected from the calls above.
                EventBus.notifyDatabaseChanged(TaskModel)

                emit(Success(newTask))
            }.catchToError(::Error)

        /**
         * Builds the copy of one quick access under a freshly generated id. Only a text private
         * note gets its content duplicated; entity and outline quick accesses are copied with no
         * content.
         */
        private suspend fun duplicateNoteEntity(newTask: Task, quickAccess: Embedding.QuickAccess): Embedding.QuickAccess {
            val id = IdGenerator.newId()
            val entity = when (quickAccess) {
                is Embedding.QuickAccess.PrivateNote.Text -> {
                    val content = quickAccess.content
                    // The duplicated note content is keyed by the same new id as the embedding, so
                    // the note item and its embedding share one id.
                    val contentItem = id.toItem(NoteModel)
                    val newContent = content.duplicateForNewEntity(contentItem, repositories)
                    EmbeddingData.duplicate(quickAccess, newContent, null, null, null, newTask.toItem().toEmbeddingParent()).toEntity(id, repositories)
                }
                is Embedding.QuickAccess.Entity -> {
                    EmbeddingData.duplicate(quickAccess, null, null, null, null, newTask.toItem().toEmbeddingParent()).toEntity(id, repositories)

                }
                is Embedding.QuickAccess.PrivateNote.Outline -> {
                    EmbeddingData.duplicate(quickAccess, null, null, null, null, newTask.toItem().toEmbeddingParent()).toEntity(id, repositories)
                }
            }
            // The cast throws if toEntity produces an embedding that is not a quick access, and
            // that exception surfaces as Error.
            return entity as Embedding.QuickAccess
        }

        class Success(val task: Task) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Moves a task to the given stage and emits the refreshed UI task. Some moves of a repeatable
     * task first record a snapshot of the current range.
     */
    class SetStage(
        val task: String,
        internal val stage: TaskStage,
        val repositories: Repositories
    ) : UseCase() {
        /**
         * Inside the update lambdas, a bare stage would resolve to the receiver's own stage
         * property, so this alias is what lets the lambdas assign the requested stage.
         */
        internal val newStage = stage
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                val currentTask = repositories.tasks.getItem(task)
                if (currentTask == null) {
                    return@flow
                }

                // Requesting the stage the task already has is a no-op with no save and no
                // emission.
                if (currentTask.stage == stage) return@flow
                val updatingTask = when (currentTask) {
                    is Task.Single -> {
                        currentTask.update(repositories) {
                            // The cast throws if a repeatable stage is passed for a single task.
                            this.stage = newStage as TaskStage.Single
                        }
                    }
                    is Task.Repeatable -> {
                        // Only a task leaving an Active stage can trigger a snapshot; every other
                        // current stage just takes the new stage.
                        when (val currentStage = currentTask.stage) {
                            is TaskStage.Repeatable.Active -> {
                                // The cast throws if a single-task stage is passed for a
                                // repeatable task.
                                when (newStage as TaskStage.Repeatable) {
                                    is TaskStage.Repeatable.Active -> {
                                        // Active to Active replaces the stage without recording
                                        // anything.
                                        currentTask.update(repositories) {
                                            this.stage = newStage
                                        }
                                    }
                                    is TaskStage.Repeatable.Finalized,
                                    TaskStage.Repeatable.Paused -> {
                                        // Before the task is finalized or paused, the current
                                        // range, cut at today, is snapshotted and saved. The
                                        // getCurrentRange assertion throws if the active task has
                                        // no current range.
                                        TakeAndSaveRepeatableObjectiveSnapshot(
                                            currentTask,
                                            currentTask.getCurrentRange()!!.excludeFutureDays().toCustomSnapshotRange(),
                                            true,
                                            repositories
                                        ).run(true)
                                        currentTask.update(repositories) {
                                            this.stage = newStage
                                        }
                                    }
                                    is TaskStage.Repeatable.Pending -> {
                                        // Moving to Pending with the same timeframe id as the
                                        // active stage leaves the task unchanged, although it is
                                        // still saved and emitted below. A different timeframe is
                                        // snapshotted first, like finalizing.
                                        if (newStage.timeframeOrNull!! == currentStage.timeframe) {
                                            //reactive timeframe
                                            currentTask
                                        } else {
                                            TakeAndSaveRepeatableObjectiveSnapshot(
                                                currentTask,
                                                currentTask.getCurrentRange()!!.excludeFutureDays().toCustomSnapshotRange(),
                                                true,
                                                repositories
                                            ).run(true)
                                            currentTask.update(repositories) {
                                                this.stage = newStage
                                            }
                                        }
                                    }

                                }
                            }
                            is TaskStage.Repeatable.Pending, is TaskStage.Repeatable.Finalized, TaskStage.Repeatable.Paused -> {
                                // Pending, Finalized and Paused tasks switch stage directly, with
                                // no snapshot.
                                currentTask.update(repositories) {
                                    this.stage = newStage
                                }
                            }
                        }
                    }
                }

                // The save operations returned here are what listeners receive.
                val saveOps = SaveTask(updatingTask, null, repositories).run()
                notifyDatabaseChanged(saveOps)

                val uiTask = updatingTask.toUITask(repositories, false)
                emit(Success(uiTask))
            }.catchToError(::Error)

        class Success(val task: UITask) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Closes the active instance of a repeatable task. It snapshots the elapsed part of the
     * current range, picks the next stage from the repeat schedule, resets the subtasks and saves.
     */
    class FinalizeCurrentRecurringInstance(
        val task: String,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                val currentRepeatableTask = repositories.tasks.getItemCast<Task.Repeatable>(task)
                // A null result ends the flow silently, as does any stage other than Active below.
                if (currentRepeatableTask == null) return@flow
                val currentStage = currentRepeatableTask.stage
                if (currentStage !is TaskStage.Repeatable.Active) {
                    //task is not active while active task expected
                    return@flow
                }
                //take snapshot
                val currentRange = currentRepeatableTask.getCurrentRange()!!
                // The snapshot covers the current range up to today, excluding future days.
                val rangeForSnapshot = currentRange.excludeFutureDays().toCustomSnapshotRange()
                TakeAndSaveRepeatableObjectiveSnapshot(currentRepeatableTask, rangeForSnapshot, true, repositories).run(true)
                //next stage: the next timeframe, active or pending, or paused

                val schedule = currentRepeatableTask.repeat
                // A task with no repeat schedule cannot have a next instance, so it is paused.
                val newStage: TaskStage.Repeatable = if (schedule == null) {
                    TaskStage.Repeatable.Paused
                } else {
                    // The next scheduling date is looked up after the elapsed part of the current
                    // range, starting no earlier than the task's scheduling span.
                    val afterDate = currentRepeatableTask.getCurrentRange()!!.excludeFutureDays()
                    val firstPlannableDate = currentRepeatableTask.schedulingSpan
                    // The task's earlier instances are the events of a range.
                    val nextScheduledDate = schedule.getNextSchedulingDateRegardlessOfEndPolicy(afterDate,
                        repositories,
                        firstPlannableDate) { repositories.getRepeatingTaskSpanStartingDatesOfRange(currentRepeatableTask.id, it) }?.leftOrNull
                    // The scheduling date is resolved to a concrete date with the schedule's
                    // exclusions applied; it can be null even when a scheduling date exists.
                    val nextDate = nextScheduledDate?.toConcreteDateOrNull(null, null, repositories, schedule.exclusions)
                    // If the next date falls today, a new Active stage starts with a fresh
                    // timeframe id. If there is no next date, the task is paused. Otherwise, for
                    // example when the next date is tomorrow or cannot be made concrete, the task
                    // becomes Pending on the scheduling date with no end date.
                    if (nextDate?.isToday == true) {
                        //active next timeframe
                        TaskStage.Repeatable.Active(nextDate, currentRepeatableTask.schedulingSpan.getEndDateOrNull(nextDate), IdGenerator.newId())
                    } else if (nextScheduledDate == null) {
                        //paused
                        TaskStage.Repeatable.Paused
                    } else {
                        //pending next timeframe
                        TaskStage.Repeatable.Pending(nextScheduledDate, null, IdGenerator.newId())
                    }
                }

                val newTask = currentRepeatableTask.update(repositories) {
                    this.stage = newStage
                }
                //refresh subtasks
                ResetSubtasksOfParent(currentRepeatableTask.toItem(), repositories).run()

                val saveOps = SaveTask(newTask, null, repositories).run()
                notifyDatabaseChanged(saveOps)
                val uiTask = newTask.toUITask(repositories, false)

                // The cast assumes a repeatable task always yields a repeatable UI task.
                emit(Success(uiTask as UITask.Repeatable))
            }.catchToError(::Error)

        class Success(val task: UITask.Repeatable) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Starts a new instance of a repeatable task on startingDate, or today when it is null. The
     * result is Pending for a future date and Active otherwise.
     */
    class StartNewInstanceForRecurringTask(
        val task: String,
        val startingDate: DateTimeDate?,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                val currentTask = repositories.tasks.getItemCast<Task.Repeatable>(task)
                if (currentTask == null) {
                    return@flow
                }
                val currentStage = currentTask.stage

                // Stages that canStart rejects end the flow with no result and no change.
                if (!currentStage.canStart) return@flow

                val usedStartingDate = startingDate ?: DateTimeDate.today()

                val newTask = currentTask.update(repositories) {
                    // For example, a date three days ahead gives Pending with that scheduling
                    // date. Today or a past date gives Active, with the end date taken from the
                    // scheduling span in both cases.
                    this.stage = when {
                        usedStartingDate.isAfterToday -> {
                            TaskStage.Repeatable.Pending(
                                usedStartingDate.toSchedulingDate(),
                                currentTask.schedulingSpan.getEndDateOrNull(usedStartingDate),
                                IdGenerator.newId()
                            )
                        }
                        else -> {
                            TaskStage.Repeatable.Active(
                                usedStartingDate,
                                currentTask.schedulingSpan.getEndDateOrNull(usedStartingDate),
                                (currentStage as? TaskStage.Repeatable.Pending)?.timeframe ?: IdGenerator.newId()
                            )
                        }
                    }
                } as Task.Repeatable
                val saveOps = SaveTask(newTask, null, repositories).run()
                notifyDatabaseChanged(saveOps)

                val uiTask = newTask.toUIRepeatableTask(repositories, false)
                emit(Success(uiTask))
            }.catchToError(::Error)

        class Success(val task: UITask.Repeatable) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Creates a task from NewItemInfo together with its checklist subtasks, an optional default
     * note and optional subtasks taken from a mindmap subtree. openOnCreate is only passed back in
     * Success.
     */
    class SaveNew(
        val newItemInfo: NewItemInfo,
        val mindmapSource: MindmapSubtreeSource? = null,
        val openOnCreate: Boolean = false,
        val repositories: Repositories
    ) : UseCase() {

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                // A blank title creates nothing and emits nothing.
                if (newItemInfo.title.isBlank()) return@flow
                val newTask = TaskData.fromNewItemInfo(newItemInfo).toEntity(null, repositories)
                // ops collects the operations that listeners are notified about; subtask embedding
                // saves are not added to it.
                var ops = SaveTask(newTask, null, repositories).run()

                //save new subtasks
                newItemInfo.completableItems
                    .map { completableItem ->
                        EmbeddingData.subtaskNodeRegular(newTask.toItem(), completableItem.title, completableItem.order)
                            .toEntity(null, repositories)
                    }.forEach {
                        // Each completable item becomes a regular subtask node of the new task,
                        // keeping its title and order.
                        SaveEmbedding(it, repositories).run()
                    }

                // A default private note is made only when the text is not blank, and its save
                // operations join ops.
                if (newItemInfo.text.isNotBlank()) {
                    //new default note
                    val richContent = newItemInfo.richContentNote
                    val (_, saveEmbeddingOps) = PrepareDefaultPrivateNote(
                        newTask.toItem(),
                        richContent,
                        repositories
                    ).run()
                    ops = ops + saveEmbeddingOps
                }

                // Listeners are notified before any mindmap subtasks are saved, and those later
                // saves are not part of ops.
                notifyDatabaseChanged(ops)

                // Save subtasks built from the children of the mindmap subtree's root.
                if (mindmapSource != null) {
                    // Only the children of the collected root node become subtasks; the root node
                    // itself is not added.
                    val sourceNode = CollectMindmapSubtreeFromNode(
                        mindmapSource.mindmapElementId,
                        mindmapSource.rootNodeId,
                        repositories,
                    ).run()
                    BuildSubtaskEmbeddingsFromMindmapSubtree(
                        newTask.toItem(),
                        sourceNode.root.children,
                        repositories,
                    ).run().forEach { embedding ->
                        SaveEmbedding(embedding, repositories).run()
                    }
                }

                val uiTask = newTask.toUITask(repositories, false)
                emit(Success(uiTask, openOnCreate))
            }.catchToError(::Error)

        class Success(val task: UITask, val openOnCreate: Boolean = false) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
    }

    /**
     * Turns the task named by task into a draft calendar session stored on targetTask, then
     * deletes the source task.
     */
    class ConvertSimpleTaskToDraftSession(
        val task: String,
        val targetTask: String,
        val repositories: Repositories
    ) : UseCase() {
        class Success(val task: Task) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        /**
         * Emitted instead of Success when the source task cannot become a calendar session.
         */
        object NotASimpleTask : UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                // A missing source task ends the flow without emitting.
                val sourceTask = repositories.tasks.getItem(task) ?: return@flow
                val uiTask = sourceTask.toUITask(repositories, true)
                if (!uiTask.canTurnIntoCalendarSession(repositories)) {
                    emit(NotASimpleTask)
                    return@flow
                }

                // A missing target ends the flow after the check above, with nothing saved or
                // deleted.
                val targetTaskEntity = repositories.tasks.getItem(targetTask) ?: return@flow

                // The draft built from the source UI task is appended to the target's existing
                // drafts.
                val updatedTarget = targetTaskEntity.updateByData(repositories.shouldEncrypt) {
                    val data = this as TaskData
                    data.draftSessions = data.draftSessions + CalendarSessionInfo.draftFromTask(uiTask)
                }
                // The target is saved before the source is deleted, and listeners get both sets of
                // operations in one notification.
                val saveOps = SaveTask(updatedTarget, null, repositories).run()
                val deleteOps = DeleteTask(sourceTask.id, repositories).run()
                notifyDatabaseChanged(saveOps + deleteOps)
                emit(Success(updatedTarget))
            }.catchToError(::Error)
    }

    /**
     * Replaces a task that can become a calendar session with a scheduled session at the given
     * date and time, then deletes the task.
     */
    class ConvertSimpleTaskToCalendarSession(
        val task: String,
        val schedulingDateAndTime: SchedulingDateAndTime,
        val repositories: Repositories
    ) : UseCase() {
        class Success(val calendarSession: ScheduledItem.Planner.CalendarSession) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        object NotASimpleTask : UseCaseResult

        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                //check if task can turn into session
                val concreteDate = schedulingDateAndTime.date.toConcreteDateOrNull(null, null, repositories, null)
                val currentTask = repositories.tasks.getItem(task) ?: return@flow
                val uiTask = currentTask.toUITask(repositories, true)
                if (!uiTask.canTurnIntoCalendarSession(repositories)) {
                    emit(NotASimpleTask)
                    return@flow
                }

                val sessionData = ScheduledItemData.convertToSessionFromTask(uiTask, schedulingDateAndTime, concreteDate)
                // The session entity is built with a null id.
                val session = ScheduledItemFactory.fromData(sessionData, null, repositories.shouldEncrypt)
                // The session is saved before the task is deleted, so both operation sets go out
                // in one notification.
                val saveOps = SaveScheduledItem(session, repositories, null).run()
                val deleteOps = DeleteTask(currentTask.id, repositories).run()
                notifyDatabaseChanged(saveOps + deleteOps)

                // The cast throws if the built item is not a calendar session.
                emit(Success(session as ScheduledItem.Planner.CalendarSession))
            }.catchToError(::Error)
    }

    /**
     * Turns one draft session stored on a task into a scheduled calendar session and removes that
     * draft from the task.
     */
    class ActualizeDraftCalendarSession(
        val draft: String,
        val task: String,
        val dateAndTime: SchedulingDateAndTime,
        val repositories: Repositories
    ) : UseCase() {
        class Success(val calendarSession: UIScheduledItem.Planner.CalendarSession) : SuccessResult
        class Error(error: Throwable) : ErrorResult(error)
        override fun executeAsFlow(): Flow<UseCaseResult> = flow {
                val concreteDate = dateAndTime.date.toConcreteDateOrNull(null, null, repositories, null)
                val currentTask = repositories.tasks.getItem(task) ?: return@flow
                /**
                 * A task without a draft of the given id ends the flow without emitting.
                 */
                val draftSession = currentTask.draftSessions.firstOrNull { it.id == draft } ?: return@flow
                /**
                 * The draft's subtasks are resolved to subtask nodes so that they can be carried
                 * into the new session.
                 */
                val subtaskNodes = draftSession.subtasks.getSubtaskNodes(repositories)
                val session = ScheduledItemData.fromDraftSession(draftSession, currentTask, dateAndTime, concreteDate, subtaskNodes)
                /**
                 * The session entity takes the draft's id, so the scheduled session keeps the id
                 * of the draft it came from.
                 */
                val entity = ScheduledItemFactory.fromData(session, draftSession.id, repositories.shouldEncrypt)
                val saveOps = SaveScheduledItem(entity, repositories, null).run()
                /**
                 * Every draft with that id is filtered out of the task's draft list.
                 */
                val updateTask = currentTask.updateByData(repositories.shouldEncrypt) {
                    val data = this as TaskData
                    data.draftSessions = data.draftSessions.filterNot { it.id == draftSession.id }
                }
                loge { "ActualizeDraftCalendarSession execute: draft count after: ${updateTask.draftSessions.size}" }
                val saveTaskOps = SaveTask(updateTask, null, repositories).run()
                /**
                 * The task save and session save operations are sent to listeners together.
                 */
                notifyDatabaseChanged(saveTaskOps + saveOps)

                /**
                 * The saved session is returned as its UI form.
                 */
                emit(Success((entity as ScheduledItem.Planner.CalendarSession).toUIScheduledItemCalendarSession(repositories, false)))
            }.catchToError(::Error)
    }
}
