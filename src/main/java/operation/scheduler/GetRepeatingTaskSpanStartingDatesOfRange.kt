/*
 * Extension functions on Repositories that query a task's finalizing snapshots, looked up by the
 * task id as a TaskModel item, to get span start dates, one span range, or a count.
 */
package operation.scheduler

import data.repository.QuerySpec
import entity.Snapshot
import entity.support.from
import entity.support.dateRange
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.TaskModel
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories

/**
 * Bounds the query by range and keeps only each snapshot's range start, giving one date per
 * returned snapshot in query order.
 */
suspend fun Repositories.getRepeatingTaskSpanStartingDatesOfRange(task: String, range: DateRange): List<DateTimeDate> {
    return snapshots.queryCast<Snapshot.Objective.Task.Repeatable>(
        spec = QuerySpec.finalizingSnapshotsOfParent(
            parentItem = task.toItem(TaskModel),
            range = range
        )
    )
        .map { it.range.from }
}

/**
 * Passes no range, so the query is unbounded; yields null when no snapshot is returned, otherwise
 * the first result's dateRange.
 */
suspend fun Repositories.getRepeatingTaskLastSpanRange(task: String): DateRange? {
    return snapshots.firstCast<Snapshot.Objective.Task.Repeatable>(
        spec = QuerySpec.finalizingSnapshotsOfParent(
            parentItem = task.toItem(TaskModel),
            range = null
        )
    )?.range?.dateRange
}

/**
 * Runs the same unbounded query but counts matches instead of loading them, converting the count
 * with toInt.
 */
suspend fun Repositories.countRepeatingTaskInstances(task: String): Int {
    return snapshots.count(
        spec = QuerySpec.finalizingSnapshotsOfParent(
            parentItem = task.toItem(TaskModel),
            range = null
        )
    ).toInt()
}
