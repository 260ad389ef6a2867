/*
 * Finalizes a repeatable goal for one snapshot range. It first takes and saves a finalized
 * snapshot through TakeAndSaveRepeatableGoalSnapshot, then resets the goal's primary and other
 * KPIs for the next range and saves the reset goal. Because the save sits inside flatMap, the
 * stored goal is reset only after the snapshot step succeeds.
 */
package operation.goal

import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.asSingle
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap

import component.factory.GoalFactory

import entity.EntityMetaData
import entity.Goal
import entity.Snapshot
import entity.entityData.toData
import entity.support.SnapshotRange
import entity.support.dateTimeEnd
import value.resetForNextRepeatableRangeOrDuplication
import entity.toItem

import operation.UpdateEntityResult

import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class FinalizeRangeOfRepeatableGoal(
        val goal: Goal.Repeatable,
        val range: SnapshotRange,
        val repositories: Repositories): Operation {

    /**
     * performByUser is passed to the snapshot step as well, so the snapshot and the reset goal
     * follow the same metadata rule.
     */
    fun run(performByUser: Boolean = true): Single<Pair<Snapshot.Objective.Goal.Repeatable, UpdateEntityResult>> {
        return TakeAndSaveRepeatableGoalSnapshot(goal, range, isFinalizedForRange = true, repositories = repositories)
                .run(performByUser)
                .flatMap { (snapshot, result) ->
                    val data = goal.toData().copy(
                            primaryKPIs = goal.primaryKPIs.map { it.resetForNextRepeatableRangeOrDuplication() },
                            otherKPIs = goal.otherKPIs.map { it.resetForNextRepeatableRangeOrDuplication() })
                    // Entries not made by the user get metadata stamped at the end of the range
                    val updatedGoal: Goal = if (performByUser) data.toEntity(goal.id, repositories)
                    else GoalFactory.fromDataWithMetadata(data, goal.id,
                            EntityMetaData.autoGenerate(range.dateTimeEnd, repositories.shouldEncrypt))
                    // asSingle emits the pair only once the coroutine save completes, and a failed
                    // save fails the whole Single.
                    completableFromCoroutine { repositories.goals.save(updatedGoal) }.asSingle {
                        // The update result from the snapshot step is extended with the item of
                        // the goal passed in, which shares its id with the saved goal.
                        snapshot to result + listOf(goal.toItem())
                    }
                }
    }

}
