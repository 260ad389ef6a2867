/*
 * Produces a cascade Result by passing the entity to collectSnapshotsAndCascade.
 */
package operation.trash

internal suspend fun CollectCascadeData.noteSnapshotsResult(): CollectCascadeData.Result =
    collectSnapshotsAndCascade(entity)
