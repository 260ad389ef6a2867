/*
 * Saves a task and then updates the data that depends on it: its relationships as a container, its
 * timeline record, and completion along subtask links. The stored version is read before the save,
 * so both the old and the new stage can be turned into completion states and passed to
 * propagation. A finalized single or repeatable stage saves timeline info at the stage's dateTime.
 * Any other stage deletes that info. The result reports the task as a changed timeline item.
 */
package operation.planningItem

import com.soywiz.klock.DateTime
import entity.Task
import entity.organizersForTimelineRecord
import entity.toItem
import entity.support.CompletableItemState
import entity.support.Item
import entity.support.OnTimelineInfo
import entity.support.TaskStage
import operation.UpdateEntityResult
import operation.relationship.UpdateRelationshipsOfContainer
import operation.subtask.PropagateSubtaskLinkCompletion
import operation.timeline.DeleteOnTimelineInfoOfTimelineItem
import operation.timeline.SaveOnTimelineInfo
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.save
import org.welvitra.diary.core.operation.Operation

class SaveTask(val task: Task, val onTimelineInfo: OnTimelineInfo?, val repositories: Repositories) : Operation {

    suspend fun run(): UpdateEntityResult {
        // previous version is read before saving so its completion state can be compared
        val existing = repositories.tasks.getItem(task.id)
        repositories.save(task)
        UpdateRelationshipsOfContainer(task, repositories).run()
        handleOnTimelineInfo()
        propagateCompletionState(existing, task)
        return UpdateEntityResult.timelineItem(task.toItem())
    }

    /**
     * Done maps to Completed and Dismissed maps to Ended.Dismissed. A finalized repeatable stage
     * maps to null. Every other stage maps to OnDue.
     */
    private fun taskStageToCompletableItemState(stage: TaskStage): CompletableItemState? {
        return when(stage) {
            is TaskStage.Single.Started.Finalized.Done -> CompletableItemState.Ended.Completed
            is TaskStage.Single.Started.Finalized.Dismissed -> CompletableItemState.Ended.Dismissed
            is TaskStage.Repeatable.Finalized -> null
            else -> CompletableItemState.OnDue
        }
    }

    private suspend fun propagateCompletionState(existing: Task?, task: Task) {
        // A null state ends the method here, so saving a finalized repeatable task propagates
        // nothing to subtask links.
        val state = taskStageToCompletableItemState(task.stage) ?: return

        // The old state is null when no stored version existed or when its stage maps to null.
        PropagateSubtaskLinkCompletion(Item(TaskModel, task.id), existing?.stage?.let { taskStageToCompletableItemState(it) }, state, repositories).run()

    }

    private suspend fun saveOnTimelineInfo(dateTime: DateTime) {
        // A caller-supplied onTimelineInfo is used as it is. Otherwise the info passed into the
        // lambda is copied with the stage's dateTime and the task's organizers for timeline
        // records.
        val saveOnTimeline = SaveOnTimelineInfo(task, repositories) {
            onTimelineInfo ?: it.copy(dateTime = dateTime, organizers = task.organizersForTimelineRecord)
        }

        saveOnTimeline.run { dateTime }
    }

    private suspend fun handleOnTimelineInfo() {
        val stage = task.stage
        // Both finalized branches save timeline info at their own dateTime. Unfinalized stages
        // delete the task's timeline info.
        when(stage) {
            is TaskStage.Single.Started.Finalized -> {
                saveOnTimelineInfo(stage.dateTime)
            }
            is TaskStage.Repeatable.Finalized -> {
                saveOnTimelineInfo(stage.dateTime)
            }
            else -> DeleteOnTimelineInfoOfTimelineItem(task.toItem(), repositories).run()
        }
    }

}
