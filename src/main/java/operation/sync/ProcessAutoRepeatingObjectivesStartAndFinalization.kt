/*
 * Moves repeatable goals and tasks through their range lifecycle in one pass. It loads active
 * repeatable goals plus active and pending repeatable tasks. It finalizes a goal's last range, or
 * a task's elapsed current range, when no snapshot exists for it. It also turns pending tasks
 * whose start date has arrived into active ones. The goal and task loads run concurrently, while
 * the entities are processed one after another.
 */
package operation.sync

import component.factory.SnapshotFactory
import data.repository.QuerySpec
import entity.Goal
import entity.Task
import entity.getCurrentRange
import entity.support.dateRange
import entity.support.toCustomSnapshotRange
import entity.support.TaskStage
import entity.support.dateScheduler.toConcreteDate
import entity.support.objective.lastSnapshotRange
import entity.support.objective.GoalState
import entity.support.TaskStageType
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import org.welvitra.diary.appcore.entity.support.update
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import operation.goal.FinalizeRangeOfRepeatableObjective
import org.welvitra.diary.core.operation.Operation
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import utils.NonEmptyList
import value.getEndDateOrNull

/**
 * All state comes from the repositories passed in; the class keeps nothing between runs.
 */
class ProcessAutoRepeatingObjectivesStartAndFinalization(val repositories: Repositories) : Operation {


    suspend fun run() {
        //query
        val entities = coroutineScope {
            // Both queries start in the same coroutineScope and run concurrently; the scope
            // returns only after both finish, and a failure in either cancels the other.
            val goalsAsync = async<List<Goal.Repeatable>> { repositories.goals.queryCast(QuerySpec.Companion.repeatableGoals(GoalState.Repeatable.Active)) }
            val tasksAsync = async<List<Task.Repeatable>> {
                repositories.tasks.queryCast(QuerySpec.Companion.repeatableTasks(NonEmptyList.of(
                        TaskStageType.Repeatable.Active,
                        TaskStageType.Repeatable.Pending)))
            }
            // Goals come first in the combined list, so every goal is processed before any task.
            goalsAsync.await() to tasksAsync.await()
        }.let { (goals, tasks) -> goals + tasks }
        //process
        entities.forEach {
            // An entity that is neither a repeatable goal nor a repeatable task throws
            // IllegalArgumentException, which stops the rest of the run.
            when (it) {
                is Goal.Repeatable -> {
                    val lastRange = it.repeat.lastSnapshotRange
                    //check for created date
                    val goalDateCreated = it.metaData.dateCreated.toDateTimeDate()
                    // Skips the goal when its last range ended before the goal was created, e.g. a
                    // range ending on the 3rd for a goal created on the 5th.
                    if (lastRange.dateRange.to < goalDateCreated) return@forEach
                    //finalize last range if needed
                    val lastSnapshotId = SnapshotFactory.rangedRepeatableGoalFinalizedId(it.id, lastRange)
                    // An existing snapshot under this id means the range was already finalized, so
                    // it is not finalized again.
                    val finalized = repositories.snapshots.getItem(lastSnapshotId)
                    if (finalized == null) {
                        FinalizeRangeOfRepeatableObjective(it, lastRange, repositories).run(false)
                    }

                }
                is Task.Repeatable -> {
                    // Any stage other than Active or Pending throws IllegalStateException; the
                    // query requests only those two stages.
                    when (val stage = it.stage) {
                        is TaskStage.Repeatable.Active -> {
                            // The non-null assertion throws if an active task has no current
                            // range, aborting the remaining entities.
                            val currentRange = it.getCurrentRange()!!
                            //check if end of current range is today or later
                            if (currentRange.to.isTodayOrAfter) return@forEach
                            //finalize current range if needed
                            val lastSnapshotId = SnapshotFactory.idForRecurringTaskSpan(stage.timeframe)
                            // Only a range that ended before today reaches this lookup; ranges
                            // ending today or later are left for a later run.
                            val snapshot = repositories.snapshots.getItem(lastSnapshotId)
                            if (snapshot == null) {
                                FinalizeRangeOfRepeatableObjective(it, currentRange.toCustomSnapshotRange(), repositories).run(false)
                            }
                        }
                        is TaskStage.Repeatable.Pending -> {
                            // Resolves the pending start using the repeat's exclusions, if any; a
                            // task with no resolvable start stays pending.
                            val startDate = stage.nextStart.toConcreteDate(null, null, repositories, it.repeat?.exclusions) ?: return@forEach
                            //pending and has start date that is today or earlier: start it now
                            if (startDate.isTodayOrEarlier) {
                                val updated = it.update(repositories) {
                                    val currentEnd = stage.end
                                    // Keeps the stored end only if it is not before the new start.
                                    // For example, an end on the 3rd with a start on the 5th is
                                    // dropped, and the end is recomputed from the scheduling span
                                    // starting on the 5th, which may be null.
                                    val end: DateTimeDate? = if (currentEnd != null) {
                                        val activeEnd = if (currentEnd < startDate) null else currentEnd
                                        activeEnd ?: it.schedulingSpan.getEndDateOrNull(startDate)
                                    } else it.schedulingSpan.getEndDateOrNull(startDate)
                                    // The Active stage keeps the pending timeframe, so the
                                    // snapshot id derived from it stays the same.
                                    this.stage = TaskStage.Repeatable.Active(startDate, end, stage.timeframe)
                                }
                                // Only tasks that changed stage are saved, one save call per task.
                                repositories.tasks.save(listOf(updated))
                            }
                        }
                        else -> throw IllegalStateException()
                    }
                }
                else -> throw IllegalArgumentException()
            }
        }
    }

}
