/*
 * Builds a snapshot of a task from three sources gathered together (KPI snapshots, snapshots of
 * the task's embedded notes, and calendar session snapshots), saves it with timeline placement
 * taken from the task's organizers and swatch, and reports both the task and the new snapshot as
 * updated entities. The snapshot id is created first so that note snapshots can point at it before
 * the snapshot entity exists. zip waits for all three sources, and an error in any of them fails
 * the whole Single.
 */
package operation.goal

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.doOnAfterSuccess
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf
import com.badoo.reaktive.single.zip

import entity.Snapshot
import entity.Task
import entity.entityData.SnapshotData
import entity.support.OnTimelineInfo
import entity.support.objective.getObjectiveKPISnapshots
import entity.support.objective.toNoteSnapshot
import entity.toItem

import operation.UpdateEntityResult
import operation.embedding.GetEmbeddedNotesOfParent
import operation.snapshot.GetCalendarSessionSnapshotsOfObjective
import operation.snapshot.SaveSnapshot

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.business.useCase.notifyDatabaseChanged
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.operation.Operation

class TakeAndSaveTaskSnapshot(
    val task: Task,
    val repositories: Repositories
): Operation {

    fun run(): Single<Pair<Snapshot.Objective.Task, UpdateEntityResult>> {
        val id = IdGenerator.newId()
        // Wrapping the id in a Single makes it the one shared value for note conversion and for
        // the entity built from the zipped data.
        return singleOf(id).flatMap { snapshotId ->
            zip(
                singleFromCoroutine { task.getObjectiveKPISnapshots(repositories) },
                GetEmbeddedNotesOfParent(task.toItem(), repositories).run().flatMap {
                    // notNull turns a null note snapshot into an empty Maybe instead of an error,
                    // so a note that cannot be converted yields no entry.
                    it.flatMapMaybeEach { singleFromCoroutine { it.toNoteSnapshot(snapshotId, repositories) }.notNull() }
                },
                GetCalendarSessionSnapshotsOfObjective(task.toItem(), repositories).run(null)
            ) { kpis, notes, sessions ->
                SnapshotData.task(task, kpis, notes, sessions).toEntity(snapshotId, repositories)
            }
        }.flatMap { snapshot ->
            singleFromCoroutine { SaveSnapshot(
                snapshot = snapshot,
                onTimelineInfo = OnTimelineInfo.newForTimelineItem(snapshot, task.organizers, task.swatch),
                repositories = repositories
            ).run() }.doOnAfterSuccess {
                // Listeners are told about the database change only after the save has succeeded
                // and its result has gone downstream.
                notifyDatabaseChanged(it)
            }
                .map {
                    // The save result is dropped and the snapshot built earlier is passed on; the
                    // cast expects SnapshotData.task to have produced the task variant.
                    return@map snapshot as Snapshot.Objective.Task
                }
        }.map {
            // Both the task and its new snapshot are reported as changed entities.
            it to UpdateEntityResult.entities(task, it)
        }
    }


}
