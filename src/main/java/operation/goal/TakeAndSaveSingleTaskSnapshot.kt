/*
 * Builds and saves a snapshot of a single task. It gathers KPI snapshots, note snapshots of
 * embedded quick accesses, planner item snapshots and subtask snapshots, then assembles them into
 * snapshot data and turns that data into an entity. The entity is saved on the timeline, and the
 * caller gets back the snapshot paired with an update result that covers both the task and the
 * snapshot.
 */
package operation.goal

import entity.Snapshot
import entity.Task
import entity.entityData.SnapshotData
import entity.support.OnTimelineInfo
import entity.support.objective.getObjectiveKPISnapshots
import entity.support.objective.toNoteSnapshot
import entity.support.snapshot.toSnapshot
import entity.toItem

import operation.UpdateEntityResult
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import operation.snapshot.GetPlannerItemSnapshotsOfObjective
import operation.snapshot.SaveSnapshot

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getSubtasks
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.operation.Operation

class TakeAndSaveSingleTaskSnapshot(val task: Task.Single, val repositories: Repositories): Operation {

    suspend fun run(): Pair<Snapshot.Objective.Task, UpdateEntityResult> {
        // Generated first because the same id is passed to each embedded note snapshot and to the
        // snapshot entity, tying the notes to this snapshot.
        val snapshotId = IdGenerator.newId()
        val kpiSnapshots = task.getObjectiveKPISnapshots(repositories)
        val embeddedQuickAccesses = GetEmbeddedQuickAccessesOfParent(task.toItem(), repositories).run()
        // Quick accesses that yield no note snapshot are dropped by mapNotNull.
        val embeddedNotesSnapshots = embeddedQuickAccesses.mapNotNull { it.toNoteSnapshot(snapshotId, repositories) }
        val plannerItemSnapshots = GetPlannerItemSnapshotsOfObjective(task.toItem(), repositories).run(null)
        val subtasks = repositories.getSubtasks(task.toItem())
        val snapshotTask = SnapshotData.task(
            task = task,
            kpis = kpiSnapshots,
            notes = embeddedNotesSnapshots,
            plannerItems = plannerItemSnapshots,
            subtasks = subtasks.map { it.toSnapshot() }
        ).toEntity(snapshotId, repositories) as Snapshot.Objective.Task
        val createSnapshotResult = SaveSnapshot(snapshotTask, OnTimelineInfo.newForTimelineItem(snapshotTask, task.organizers, task.swatch), repositories).run()
        // Adds both the task and the new snapshot to the save result so callers treat both as
        // updated.
        return Pair(snapshotTask, createSnapshotResult.plus(UpdateEntityResult.entities(task, snapshotTask)))
    }

}
