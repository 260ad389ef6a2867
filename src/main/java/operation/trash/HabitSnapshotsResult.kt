/*
 * Passes the receiver's entity to collectSnapshotsAndCascade, same as the goal snapshots function.
 */
package operation.trash

internal suspend fun CollectCascadeData.collectHabitSnapshotsResult(): CollectCascadeData.Result =
    collectSnapshotsAndCascade(entity)
