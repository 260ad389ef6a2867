package serializable

import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import kotlin.reflect.KClass

fun ScheduledItemSubtaskSnapshot.toSerializable() : ScheduledItemSubtaskSnapshotSerializable {
    // Exhaustive without else, so a new subtype breaks compilation here; getIntValue below must be
    // extended by hand, as it only fails at run time.
    return when (this) {
        is ScheduledItemSubtaskSnapshot.CompletableItem -> {
            ScheduledItemSubtaskSnapshotSerializable(
                type = ScheduledItemSubtaskSnapshot.CompletableItem::class.getIntValue(),
                item = item.toSerializable(),
                id = id,
                title = title,
                dueDate = dueDate?.toSerializable()
            )
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once -> {
            ScheduledItemSubtaskSnapshotSerializable(
                    type = ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once::class.getIntValue(),
                    id = id,
                    title = title,
                    parentPath = parentPath.map { it.toSerializable() },
                    state = state.toSerializable(),
                    dueDate = dueDate?.toSerializable(),
                    note = note.toSerializable(),
                    comment = comment.toSerializable(),
                    order = order
            )
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable -> {
            ScheduledItemSubtaskSnapshotSerializable(
                    type = ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable::class.getIntValue(),
                    id = id,
                    title = title,
                    parentPath = parentPath.map { it.toSerializable() },
                    state = state.toSerializable(),
                    dueDate = dueDate?.toSerializable(),
                    note = note.toSerializable(),
                    comment = comment.toSerializable(),
                    order = order
            )
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Section -> {
            // A section carries only its place in the tree: no state, due date, note or comment.
            ScheduledItemSubtaskSnapshotSerializable(
                    type = ScheduledItemSubtaskSnapshot.SubtaskNode.Section::class.getIntValue(),
                    id = id,
                    title = title,
                    parentPath = parentPath.map { it.toSerializable() },
                    order = order
            )
        }
        is ScheduledItemSubtaskSnapshot.HabitCompletion -> {
            // Habit state goes into habitState, and no parentPath or order is written for habit
            // completions.
            ScheduledItemSubtaskSnapshotSerializable(
                    type = ScheduledItemSubtaskSnapshot.HabitCompletion::class.getIntValue(),
                    id = id,
                    title = title,
                    habit = habit.toSerializable(),
                    habitState = state.toSerializable(),
                    completions = completions,
                    actions = actions.map { it.toSerializable() }
            )
        }
        is ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask -> {
            ScheduledItemSubtaskSnapshotSerializable(
                    type = ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask::class.getIntValue(),
                    id = id,
                    title = title,
                    parentPath = parentPath.map { it.toSerializable() },
                    state = state.toSerializable(),
                    dueDate = dueDate?.toSerializable(),
                    note = note.toSerializable(),
                    comment = comment.toSerializable(),
                    order = order,
                    habit = habit.toSerializable()
            )
        }
    }
}

fun ScheduledItemSubtaskSnapshot.getIntValue(): Int {
    // Uses the runtime class, so an instance of any class missing from the table below throws
    // IllegalArgumentException.
    return javaClass.kotlin.getIntValue()
}

// Type code written to the serialized form
fun <T : ScheduledItemSubtaskSnapshot> KClass<T>.getIntValue(): Int {
    // These codes differ from those for ScheduledItemSubtask (CompletableItem is 0 here, 1 there),
    // so a code means something only together with the serializable type that holds it. Matches
    // the exact class, and written codes must stay fixed.
    return when (this) {
        ScheduledItemSubtaskSnapshot.CompletableItem::class -> 0
        ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Once::class -> 1
        ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.Repeatable::class -> 2
        ScheduledItemSubtaskSnapshot.SubtaskNode.Section::class -> 3
        ScheduledItemSubtaskSnapshot.HabitCompletion::class -> 4
        ScheduledItemSubtaskSnapshot.SubtaskNode.Subtask.HabitSubtask::class -> 5
        else -> throw IllegalArgumentException()
    }
}
