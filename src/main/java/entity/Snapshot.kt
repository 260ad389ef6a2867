package entity

import entity.support.snapshot.SnapshotType

/**
 * Note.Collection maps to SnapshotType.Note.List despite the differing names. The when has no
 * else, so a new Snapshot subtype fails to compile until it is mapped here.
 */
val Snapshot.type: SnapshotType
    get() =
        when (this) {
            is Snapshot.Objective.Task.Single -> SnapshotType.Objective.Task.Single
            is Snapshot.Objective.Task.Repeatable -> SnapshotType.Objective.Task.Repeatable
            is Snapshot.Objective.Goal.Single -> SnapshotType.Objective.Goal.Single
            is Snapshot.Objective.Goal.Repeatable -> SnapshotType.Objective.Goal.Repeatable
            is Snapshot.Objective.Habit -> SnapshotType.Objective.Habit
            is Snapshot.Statistics -> SnapshotType.Statistics
            is Snapshot.Note.Text -> SnapshotType.Note.Text
            is Snapshot.Note.Collection -> SnapshotType.Note.List
            is Snapshot.Note.Outline -> SnapshotType.Note.Outline
            is Snapshot.Note.Whiteboard -> SnapshotType.Note.Whiteboard
        }
