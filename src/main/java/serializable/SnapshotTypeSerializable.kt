/*
 * Stores a snapshot type as an integer code so it can be written to and read back from JSON.
 * stringify encodes the wrapper through the shared JSON component. toSnapshotType compares the
 * stored code with each type's code from getIntValue and returns the matching snapshot type value.
 * An unknown code throws IllegalArgumentException.
 */
package serializable

import entity.support.snapshot.SnapshotType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SnapshotTypeSerializable(
    val type: Int
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toSnapshotType(): SnapshotType {
        // Each branch reads its code from the getIntValue table, so branch order does not matter;
        // for example, a stored 4 yields Goal.Repeatable.
        return when (type) {
            SnapshotType.Objective.Goal.Single::class.getIntValue() -> SnapshotType.Objective.Goal.Single
            SnapshotType.Objective.Goal.Repeatable::class.getIntValue() -> SnapshotType.Objective.Goal.Repeatable
            SnapshotType.Note.Text::class.getIntValue() -> SnapshotType.Note.Text
            SnapshotType.Note.List::class.getIntValue() -> SnapshotType.Note.List
            SnapshotType.Note.Outline::class.getIntValue() -> SnapshotType.Note.Outline
            SnapshotType.Statistics::class.getIntValue() -> SnapshotType.Statistics
            SnapshotType.Objective.Task.Single::class.getIntValue() -> SnapshotType.Objective.Task.Single
            SnapshotType.Objective.Task.Repeatable::class.getIntValue() -> SnapshotType.Objective.Task.Repeatable
            SnapshotType.Note.Whiteboard::class.getIntValue() -> SnapshotType.Note.Whiteboard
            SnapshotType.Objective.Habit::class.getIntValue() -> SnapshotType.Objective.Habit
            else -> throw IllegalArgumentException("SnapshotTypeSerializable toSnapshotType with type $type")
        }
    }
}
