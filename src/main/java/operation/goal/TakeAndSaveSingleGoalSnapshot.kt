/*
 * Captures a single goal's current state as a snapshot and saves it with timeline info. run
 * gathers KPI snapshots, note snapshots from embedded quick accesses, planner item snapshots and
 * subtask snapshots. It combines them with the previous state into snapshot data and turns that
 * into an entity under a fresh id. It then returns the typed snapshot and a merged update result.
 */
package operation.goal

import entity.Goal
import entity.Snapshot
import entity.entityData.SnapshotData
import entity.support.OnTimelineInfo
import entity.support.objective.GoalState
import entity.support.objective.NoteSnapshot
import entity.support.objective.getObjectiveKPISnapshots
import entity.support.objective.toNoteSnapshot
import entity.support.snapshot.toSnapshot
import entity.toItem

import operation.UpdateEntityResult
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import operation.snapshot.GetPlannerItemSnapshotsOfObjective
import operation.snapshot.SaveSnapshot

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getSubtasks
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation

class TakeAndSaveSingleGoalSnapshot(val goal: Goal.Single, val previousState: GoalState?, val repositories: Repositories): Operation {
    suspend fun run(): Pair<Snapshot.Objective.Goal.Single, UpdateEntityResult> {
        // This one id becomes the snapshot entity's id and is also passed to each note snapshot,
        // so the notes are built against the id their snapshot will carry.
        val s = IdGenerator.newId()

        // Primary and other KPI snapshots both cover the span from the goal's start date to today.
        val primarySnapshots = goal.primaryKPIs.getObjectiveKPISnapshots(goal.toItem(), goal.dateStarted, DateTimeDate.today(), repositories)
        val otherSnapshots = goal.otherKPIs.getObjectiveKPISnapshots(goal.toItem(), goal.dateStarted, DateTimeDate.today(), repositories)

        val embeddedQuickAccesses = GetEmbeddedQuickAccessesOfParent(goal.toItem(), repositories).run()
        val noteSnapshots = mutableListOf<NoteSnapshot>()
        embeddedQuickAccesses.forEach {
            val noteSnapshot = it.toNoteSnapshot(s, repositories)
            // Embedded accesses that yield no note snapshot are left out.
            if (noteSnapshot != null) {
                noteSnapshots.add(noteSnapshot)
            }
        }

        val plannerSnapshots = GetPlannerItemSnapshotsOfObjective(goal.toItem(), repositories).run(null)

        val subtaskSnapshots = repositories.getSubtasks(goal.toItem()).map {
            it.toSnapshot()
        }
        val snapshot = SnapshotData.singleGoal(goal, previousState, primarySnapshots, otherSnapshots, noteSnapshots, plannerSnapshots, subtaskSnapshots)
                .toEntity(s, repositories)
        // The new timeline info takes the goal's organizers and swatch.
        val result = SaveSnapshot(snapshot, OnTimelineInfo.newForTimelineItem(snapshot, goal.organizers, goal.swatch), repositories).run()
        val single = snapshot as Snapshot.Objective.Goal.Single
        // The save result is merged with one that marks both the goal and the new snapshot as
        // changed.
        return single to result + UpdateEntityResult.entities(goal, single)
    }
}
