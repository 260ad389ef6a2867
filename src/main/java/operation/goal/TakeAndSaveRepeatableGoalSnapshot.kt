/*
 * Builds and saves a snapshot of a repeatable goal over a range. After the snapshot id is chosen,
 * zip combines four sources: primary KPI snapshots, other KPI snapshots, embedded notes turned
 * into note snapshots, and calendar session snapshots within the range's dates. These become
 * SnapshotData and then an entity. SaveSnapshot stores it with timeline info taken from the goal's
 * organizers and swatch. The result pairs the snapshot with an UpdateEntityResult that names the
 * goal and the snapshot.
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

import component.factory.SnapshotFactory

import entity.EntityMetaData
import entity.Goal
import entity.Snapshot
import entity.entityData.SnapshotData
import entity.support.OnTimelineInfo
import entity.support.SnapshotRange
import entity.support.dateRange
import entity.support.dateTimeEnd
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

/**
 * isFinalizedForRange picks how the snapshot id is made and is also stored as the finalized flag
 * in the snapshot data.
 */
class TakeAndSaveRepeatableGoalSnapshot(
        val goal: Goal.Repeatable,
        val range: SnapshotRange,
        val isFinalizedForRange: Boolean,
        val repositories: Repositories): Operation {

    /**
     * notNull turns a null note snapshot into an empty Maybe before flatMapMaybeEach.
     * doOnAfterSuccess calls notifyDatabaseChanged with the save result only after that result has
     * passed downstream.
     */
    fun run(performByUser: Boolean = true): Single<Pair<Snapshot.Objective.Goal.Repeatable, UpdateEntityResult>> {
        // A finalized snapshot gets an id that SnapshotFactory computes from the goal id and
        // range, and any other snapshot gets a fresh id from IdGenerator. The id must exist before
        // the zip because each note snapshot is built with it.
        return singleOf(if (isFinalizedForRange) SnapshotFactory.rangedRepeatableGoalFinalizedId(goal.id, range)
        else IdGenerator.newId())
                .flatMap { snapshotId ->
                    zip(
                            singleFromCoroutine { goal.primaryKPIs.getObjectiveKPISnapshots(goal.toItem(), range.dateRange.from, range.dateRange.to, repositories) },
                            singleFromCoroutine { goal.otherKPIs.getObjectiveKPISnapshots(goal.toItem(), range.dateRange.from, range.dateRange.to, repositories) },
                            GetEmbeddedNotesOfParent(goal.toItem(), repositories).run()
                                    .flatMap { notes -> notes.flatMapMaybeEach { singleFromCoroutine { it.toNoteSnapshot(snapshotId, repositories) }.notNull() } },
                            GetCalendarSessionSnapshotsOfObjective(goal.toItem(), repositories).run(range.dateRange)
                    ) { primaries, others, notes, calendarSessions ->
                        val data = SnapshotData.repeatableGoal(
                                objective = goal,
                                primaryKPIs = primaries,
                                otherKPIs = others,
                                embeddedNotes = notes,
                                calendarSessions = calendarSessions,
                                snapshotRange = range,
                                finalized = isFinalizedForRange
                        )
                        // Entries not made by the user get metadata stamped at the end of the range
                        if (performByUser) data.toEntity(snapshotId, repositories)
                        else SnapshotFactory.fromDataWithMetadata(data, snapshotId,
                                EntityMetaData.autoGenerate(range.dateTimeEnd, repositories.shouldEncrypt))
                    }
                }
                .flatMap { snapshot: Snapshot ->
                    singleFromCoroutine { SaveSnapshot(snapshot, onTimelineInfo = OnTimelineInfo.newForTimelineItem(snapshot, goal.organizers, goal.swatch), repositories = repositories)
                            .run() }.doOnAfterSuccess { notifyDatabaseChanged(it) }.map {
                                // The snapshot was built by SnapshotData.repeatableGoal, and this
                                // cast narrows it to the repeatable-goal type that run returns.
                                snapshot as Snapshot.Objective.Goal.Repeatable
                            }
                }.map { it to UpdateEntityResult.entities(goal, it) }
    }

}
