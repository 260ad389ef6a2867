/*
 * Marks whether an objective snapshot closes a range or is ordinary.
 */
package entity.support.objective

sealed class ObjectiveSnapshotType {
    data object FinalOfRange: ObjectiveSnapshotType()
    data object Normal: ObjectiveSnapshotType()
}
