/*
 * Returns a Result by passing the receiver's entity to collectSnapshotsAndCascade.
 */
package operation.trash

internal suspend fun CollectCascadeData.collectGoalSnapshotsResult(): CollectCascadeData.Result =
    collectSnapshotsAndCascade(entity)
