/*
 * Finalizes the last snapshot range of each active repeatable goal that has no finalized snapshot
 * yet. Goals are queried once, and each goal then gets its own completable. A range that ended
 * before the goal was created is skipped. Otherwise the snapshots repository is looked up by an id
 * built from the goal id and range, and FinalizeRangeOfRepeatableGoal runs only when that lookup
 * yields nothing.
 */
package operation.sync

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.completable.completableOfEmpty
import com.badoo.reaktive.maybe.flatMapCompletable
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMapCompletable

import component.factory.SnapshotFactory

import data.repository.QuerySpec

import entity.Goal
import entity.support.dateRange
import entity.support.objective.GoalState
import entity.support.objective.lastSnapshotRange

import operation.goal.FinalizeRangeOfRepeatableGoal

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.operation.Operation

class ProcessAutoRepeatingGoalsFinalization(val repositories: Repositories): Operation {
    fun run(): Completable {
        return singleFromCoroutine { repositories.goals.queryCast<Goal.Repeatable>(QuerySpec.repeatableGoals(GoalState.Repeatable.Active)) }
                .flatMapCompletable { goals ->
                    goals.flatMapCompletableEach { goal ->
                        val lastSnapshotRange = goal.repeat.lastSnapshotRange
                        // A range ending before the creation date needs no finalization, so that
                        // goal completes at once. For example, a range ending on the 7th for a
                        // goal created on the 10th is skipped.
                        if (lastSnapshotRange.dateRange.to < goal.metaData.dateCreated.toDateTimeDate()) {
                            completableOfEmpty()
                        } else {
                            // The filter lets the chain go on only when the value reaching it is
                            // null, meaning no snapshot exists under the finalized-range id. This
                            // stops an already finalized range from being processed again.
                            singleFromCoroutine { repositories.snapshots.getItem(
                                    SnapshotFactory.rangedRepeatableGoalFinalizedId(goal.id, lastSnapshotRange)
                            ) }.notNull().asSingleOfNullable()
                                    .filter { it == null }
                                    .flatMapCompletable {
                                        // run returns a Single that is turned into a Completable,
                                        // so its result is discarded.
                                        FinalizeRangeOfRepeatableGoal(goal, lastSnapshotRange, repositories).run(false).asCompletable()
                                    }
                        }
                    }
                }
    }
}
