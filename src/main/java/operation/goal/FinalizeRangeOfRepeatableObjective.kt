/*
 * Closes one range of a repeatable goal or task and prepares the objective for the next range. run
 * first checks that a repeatable task is in an active stage. It then saves a snapshot of the range
 * through TakeAndSaveRepeatableObjectiveSnapshot and rewrites the objective through
 * updateObjective. Last, it resets the objective's subtasks. The snapshot has to come before the
 * rewrite so that it records the range's comment and KPI values before they are cleared.
 * performByUser decides both how the snapshot is saved and how the rewritten entity gets its
 * metadata.
 */
package operation.goal

import component.architecture.leftOrNull
import component.factory.GoalFactory
import component.factory.TaskFactory
import component.schedule.getNextInstanceDate

import entity.EntityMetaData
import entity.Goal
import entity.Objective
import entity.Snapshot
import entity.Task
import entity.entityData.toData
import entity.support.RichContent
import entity.support.SnapshotRange
import entity.support.TaskStage
import entity.support.dateTimeEnd
import entity.support.from
import entity.support.to
import entity.toItem

import operation.UpdateEntityResult
import operation.scheduler.countRepeatingTaskInstances
import operation.scheduler.getRepeatingTaskSpanStartingDatesOfRange
import operation.subtask.ResetSubtasksOfParent

import org.welvitra.diary.appcore.entity.support.EmbeddingModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation

import value.getEndDateOrInfinite
import value.resetForNextRepeatableRangeOrDuplication

class FinalizeRangeOfRepeatableObjective(val objective: Objective, val range: SnapshotRange, val repositories: Repositories) : Operation {

    /**
     * Takes a snapshot of the completed range, then resets the objective for the next range.
     * Repeatable Goal: content is cleared and KPIs are reset.
     * Repeatable Task: stage moves to the next instance date (or is paused), content is cleared and KPIs are reset.
     * Subtasks of the objective are reset afterwards.
     */
    suspend fun run(performByUser: Boolean = true): Pair<Snapshot.Objective, UpdateEntityResult> {
        // Precondition: a repeatable task must be Active, or require throws
        // IllegalArgumentException before anything is saved. Goals are not checked here.
        if (objective is Task.Repeatable) require(objective.stage is TaskStage.Repeatable.Active)
        val (snapshot, saveResult) = TakeAndSaveRepeatableObjectiveSnapshot(objective, range, true, repositories).run(performByUser)
        updateObjective(performByUser)
        ResetSubtasksOfParent(objective.toItem(), repositories).run()
        // The result merges the snapshot's save result with the objective's own item, so callers
        // also see the rewritten goal or task as updated.
        return snapshot to (saveResult + listOf(objective.toItem())).plusModel(EmbeddingModel)
    }

    private suspend fun updateObjective(performByUser: Boolean) {
        if (objective is Goal.Repeatable) {
            val newGoal = objective.toData().copy(
                    comment = RichContent.empty(),
                    primaryKPIs = objective.primaryKPIs.map { it.resetForNextRepeatableRangeOrDuplication() },
                    otherKPIs = objective.otherKPIs.map { it.resetForNextRepeatableRangeOrDuplication() }

            )
            val updatedGoal = if (performByUser)
                newGoal.toEntity(objective.id, repositories)
            else
                GoalFactory.fromDataWithMetadata(newGoal, objective.id, EntityMetaData.autoGenerate(range.dateTimeEnd, repositories.shouldEncrypt))
            repositories.goals.save(updatedGoal)
        } else {
            // Anything that is neither a repeatable goal nor a repeatable task is rejected here.
            if (objective !is Task.Repeatable) throw IllegalArgumentException("Objective must be repeatable")
            // A task with no repeat rule is paused instead of being scheduled again.
            val stage: TaskStage.Repeatable = objective.repeat?.let {
                // The next instance is derived from the closing range, the week start, the
                // scheduling span, and lookups of this task's existing span start dates and
                // instance count.
                val nextSpanStartingDate = it.getNextInstanceDate(
                        range.from, range.to, getWeekStart(repositories), objective.schedulingSpan, { range -> repositories.getRepeatingTaskSpanStartingDatesOfRange(objective.id, range) },
                        { repositories.countRepeatingTaskInstances(objective.id) },
                        repositories
                )
                // Only a Left result counts as the next start date. It becomes a new Active stage
                // whose end comes from the scheduling span, or is infinite, and which gets a fresh
                // id. A null or non-Left result pauses the task.
                nextSpanStartingDate?.leftOrNull?.let { TaskStage.Repeatable.Active(it, objective.schedulingSpan.getEndDateOrInfinite(it), IdGenerator.newId()) }
                        ?: TaskStage.Repeatable.Paused
            } ?: TaskStage.Repeatable.Paused
            val newTask = objective.toData().copy(
                    stage = stage,
                    comment = RichContent.empty(),
                    kpis = objective.kpis.map { it.resetForNextRepeatableRangeOrDuplication() }
            )
            val updatedTask = if (performByUser)
                newTask.toEntity(objective.id, repositories)
            else
                TaskFactory.fromDataWithMetadata(newTask, objective.id, EntityMetaData.autoGenerate(range.dateTimeEnd, repositories.shouldEncrypt))
            repositories.tasks.save(updatedTask)
        }
    }

}
