package operation.goal

import component.factory.SnapshotFactory

import entity.EntityMetaData
import entity.Goal
import entity.Objective
import entity.Snapshot
import entity.Task
import entity.TimelineItem
import entity.entityData.SnapshotData
import entity.support.OnTimelineInfo
import entity.support.SnapshotRange
import entity.support.TaskStage
import entity.support.dateRange
import entity.support.dateTimeEnd
import entity.support.objective.getObjectiveKPISnapshots
import entity.support.objective.toNoteSnapshot
import entity.support.snapshot.toSnapshot
import entity.toItem

import operation.UpdateEntityResult
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import operation.snapshot.GetPlannerItemSnapshotsOfObjective
import operation.snapshot.SaveSnapshot

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getSubtasks
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation

class TakeAndSaveRepeatableObjectiveSnapshot(
        val objective: Objective,
        val range: SnapshotRange,
        val isFinalizedForRange: Boolean,
        val repositories: Repositories
) : Operation {
    suspend fun run(performByUser: Boolean = true): Pair<Snapshot.Objective, UpdateEntityResult> {
        // A goal finalized for the range gets an id derived from the goal id and the range, while
        // a goal that is not finalized gets a fresh generated id each run.
        val id = if (objective is Goal.Repeatable) {
            if (isFinalizedForRange) {
                SnapshotFactory.rangedRepeatableGoalFinalizedId(objective.id, range)
            } else {
                IdGenerator.newId()
            }
        } else if (objective is Task.Repeatable) {
            // The task's id comes from its active stage's timeframe, not from range. The cast
            // throws a ClassCastException if the stage is not TaskStage.Repeatable.Active.
            SnapshotFactory.idForRecurringTaskSpan((objective.stage as TaskStage.Repeatable.Active).timeframe)
        } else {
            throw IllegalArgumentException("Objective type not supported: $objective")
        }

        val snapshot: Snapshot = if (objective is Goal.Repeatable) {
            objective.toItem().let { item ->
                val kpis = objective.primaryKPIs.getObjectiveKPISnapshots(item, range.dateRange.from, range.dateRange.to, repositories)
                // Primary and other KPIs are kept as separate lists, both sampled over the same
                // from/to dates of the range.
                val otherKpis = objective.otherKPIs.getObjectiveKPISnapshots(item, range.dateRange.from, range.dateRange.to, repositories)
                // Quick accesses for which toNoteSnapshot returns null are dropped.
                val quickAccesses = GetEmbeddedQuickAccessesOfParent(item, repositories).run().mapNotNull { it.toNoteSnapshot(id, repositories) }
                val planned = GetPlannerItemSnapshotsOfObjective(item, repositories).run(range.dateRange)
                val checkLists = repositories.getSubtasks(item).map { it.toSnapshot() }

                val data = SnapshotData.repeatableGoal(
                        objective,
                        kpis, otherKpis, quickAccesses, planned, checkLists,
                        range, isFinalizedForRange
                )
                if (performByUser) {
                    data.toEntity(id, repositories)
                } else {
                    SnapshotFactory.fromDataWithMetadata(data, id, EntityMetaData.autoGenerate(range.dateTimeEnd, repositories.shouldEncrypt))
                }
            }
        } else if (objective is Task.Repeatable) {
            objective.toItem().let { item ->
                val kpis = objective.kpis.getObjectiveKPISnapshots(item, range.dateRange.from, range.dateRange.to, repositories)
                val quickAccesses = GetEmbeddedQuickAccessesOfParent(item, repositories).run().mapNotNull { it.toNoteSnapshot(id, repositories) }
                val planned = GetPlannerItemSnapshotsOfObjective(item, repositories).run(range.dateRange)
                val checkLists = repositories.getSubtasks(item).map { it.toSnapshot() }

                val data = SnapshotData.repeatableTask(
                        objective, kpis, quickAccesses, planned, checkLists, range, isFinalizedForRange
                )

                if (performByUser) {
                    data.toEntity(id, repositories)
                } else {
                    SnapshotFactory.fromDataWithMetadata(data, id, EntityMetaData.autoGenerate(range.dateTimeEnd, repositories.shouldEncrypt))
                }
            }
        } else {
            throw IllegalArgumentException("Objective type not supported: $objective")
        }

        val result = SaveSnapshot(
                snapshot,
                OnTimelineInfo.newForTimelineItem(snapshot as TimelineItem, objective.organizers, objective.swatch),
                repositories
        ).run()
        notifyDatabaseChanged(result)
        val objectiveSnapshot = snapshot as Snapshot.Objective
        // The update result lists both the objective and the new snapshot as changed entities.
        return Pair(objectiveSnapshot, UpdateEntityResult.entities(objective, objectiveSnapshot))
    }

}
