/*
 * Returns collectHabitRecords directly; collectForHabit runs the same call concurrently.
 */
package operation.trash

internal suspend fun CollectCascadeData.collectHabitRecordsResult(): CollectCascadeData.Result =
    collectHabitRecords()
