/*
 * Builds and saves a snapshot of a habit that covers the time from the end of its latest habit
 * snapshot, or from its starting date, up to today. The run method collects records, the streak,
 * quick-access notes, planner items, subtasks and completed collection items reached through
 * subtask links. It combines them into SnapshotData, turns that into a habit snapshot entity and
 * hands it to SaveSnapshot. The id is generated first because note snapshots are built against it
 * before the entity exists.
 */
package operation.habit

import data.repository.QuerySpec
import entity.Embedding
import entity.Habit
import entity.Relationship
import entity.Snapshot
import entity.resolveDayGoal
import entity.support.OnTimelineInfo
import entity.support.SnapshotRange
import entity.support.habit.DayCompletionsGoal
import entity.support.objective.toNoteSnapshot
import entity.support.snapshot.DayGoalSnapshot
import entity.support.snapshot.HabitRecordSnapshot
import entity.support.snapshot.HabitSnapshotCollectionItemRef
import entity.support.snapshot.toSnapshot
import entity.entityData.SnapshotData
import entity.toItem
import operation.UpdateEntityResult
import operation.embedding.GetEmbeddedQuickAccessesOfParent
import operation.snapshot.GetPlannerItemSnapshotsOfObjective
import operation.snapshot.GetSnapshotsOfParent
import operation.snapshot.SaveSnapshot
import operation.subtask.GetSubtasksOfParent
import org.welvitra.diary.appcore.entity.habit.HabitState
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getSubtasks
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import org.welvitra.diary.core.operation.Operation

class TakeAndSaveHabitSnapshot(
    val habit: Habit,
    val previousState: HabitState?,
    val repositories: Repositories
) : Operation {

    companion object {
        /**
         * Caps how many records the snapshot stores; recordsTruncated is set when the query
         * returns more than this.
         */
        const val MAX_HABIT_SNAPSHOT_RECORDS = 365
    }

    suspend fun run(): Pair<Snapshot.Objective.Habit, UpdateEntityResult> {
        val snapshotId = IdGenerator.newId()
        val existingSnapshots = GetSnapshotsOfParent(habit.toItem(), repositories).run()
        // The habit snapshot with the latest range end supplies both the new start date and
        // previousSnapshotId, so successive snapshots form a chain.
        val sourceSnapshot = existingSnapshots.filterIsInstance<Snapshot.Objective.Habit>()
            .maxByOrNull { it.range.to }
        val from = sourceSnapshot?.range?.to ?: habit.startingDate
        val to = DateTimeDate.today()
        val sourceSnapshotId = sourceSnapshot?.id
        val range = SnapshotRange.Custom(from, to)
        val dateRange = DateRange(from, to)
        val records = repositories.habitRecords.query(QuerySpec.habitRecordsOfHabit(habit.id, dateRange))
        // Only the first MAX_HABIT_SNAPSHOT_RECORDS records are kept in the snapshot
        val resolvedRecords = records
            .take(MAX_HABIT_SNAPSHOT_RECORDS)
        val records1 = resolvedRecords
            .map { HabitRecordSnapshot(it.id, it.dateConsume, it.completions, it.completionsGoal, it.isSuccess)  }
        var totalCompletions = 0.0
        // Sums completions over every record in the range, not only the kept ones, so with 400
        // records completionsCount covers all 400 while only 365 are stored.
        records.forEach { totalCompletions += it.completions }
        val streak = CalculateHabitStreaks(habit, repositories).run()
        val quickAccessEmbeddings = GetEmbeddedQuickAccessesOfParent(habit.toItem(), repositories).run()
        val noteSnapshots = quickAccessEmbeddings.mapNotNull {
            it.toNoteSnapshot(snapshotId, repositories)
        }
        val plannerItems = GetPlannerItemSnapshotsOfObjective(habit.toItem(), repositories).run(dateRange)
        val subtasks = repositories.getSubtasks(habit.toItem(), false).map { it.toSnapshot() }
        val subtaskTrees = GetSubtasksOfParent(habit.toItem(), repositories).runForEntitiesIncludingChildren(false)
        // Only Subtask nodes give ids; the tree includes nested children, so links from subtasks
        // at any depth are checked.
        val allSubtaskIds = subtaskTrees.filterIsInstance<Embedding.SubtaskNode.Subtask>()
            .map { it.id }
        val allSubtasksForCollectionLink = allSubtaskIds.flatMap { subtaskId ->
            repositories.relationships.queryCast<Relationship.SubtaskLink>(QuerySpec.subtaskLinksOfSubtask(subtaskId))
        }
        val collectionItems = allSubtasksForCollectionLink
            .mapNotNull {
                val linked = repositories.embeddings.getItem(it.linkedItem.id) as? Embedding.CollectionItem
                val completedDate = linked?.completedAt?.toDateTimeDate()
                // An item counts only if its embedding is a CollectionItem with a completion date
                // inside from..to, both ends included. With from = Jan 1 and to = Mar 1, an item
                // completed on Mar 1 is kept and one completed on Dec 31 is dropped.
                if (linked != null && completedDate != null
                    && completedDate >= from
                    && completedDate <= to) {
                    return@mapNotNull HabitSnapshotCollectionItemRef(
                        collection = linked.collection,
                        item = linked.id,
                        title = linked.title
                    )
                } else {
                    null
                }
            }
        // The goal history is built only from the kept records, in date order, so a change in goal
        // must be shown by a record to be seen here.
        val recordsByDate = records1.sortedBy { it.date  }
        val originalDayGoals = mutableListOf<DayGoalSnapshot>()
        var previousGoal: DayCompletionsGoal? = null
        recordsByDate.forEach {
            // A goal stored on the record wins; otherwise the habit's goal for that date is used,
            // and None is used when there is neither.
            val resolvedGoal = it.completionsGoal?.let { goal -> DayCompletionsGoal.Constant(goal) } ?: run {
                val resolved = habit.resolveDayGoal(it.date)
                resolved?.let { value -> DayCompletionsGoal.Constant(value) } ?: DayCompletionsGoal.None
            }
            // An entry is added only when the goal changes. Since previousGoal starts as null, the
            // first record always adds one. Goals 2,2,3,3,2 on days 1 to 5 give entries for day 1
            // (2), day 3 (3) and day 5 (2).
            if (resolvedGoal != previousGoal) {
                originalDayGoals.add(DayGoalSnapshot(it.date, resolvedGoal))
                previousGoal = resolvedGoal
            }
        }
        val snapshotData = SnapshotData.habit(
            habit = habit,
            previousState = previousState,
            records = records1,
            recordsTruncated = records.size > MAX_HABIT_SNAPSHOT_RECORDS,
            streakAtSnapshot = streak,
            completionsCount = totalCompletions,
            dayGoalsHistory = originalDayGoals,
            linkedCollectionItemsCompleted = collectionItems,
            plannerItems = plannerItems,
            notes = noteSnapshots,
            subtasks = subtasks,
            previousSnapshotId = sourceSnapshotId,
            state = habit.state,
            range = range,
            endCondition = habit.endCondition
        )
        // The cast throws if toEntity returns any other kind of snapshot.
        val snapshot = snapshotData.toEntity(snapshotId, repositories) as Snapshot.Objective.Habit
        // The save result is merged with an update result for both the habit and the new snapshot,
        // and that merged result is returned with the snapshot.
        val habitResult = SaveSnapshot(
            snapshot = snapshot,
            onTimelineInfo = OnTimelineInfo.newForTimelineItem(
                timelineItem = snapshot,
                organizers = habit.organizers,
                swatch = habit.swatch
            ),
            repositories = repositories
            ).run() + UpdateEntityResult.entities(habit, snapshot)
        return snapshot to habitResult
    }
}
