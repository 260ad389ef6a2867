/*
 * Converts a subtask snapshot, either a leaf subtask or a section with children, into one
 * serializable shape tagged with a kind code; sections convert their children recursively.
 */
package serializable

import entity.support.snapshot.SubtaskSnapshot
import entity.support.snapshot.SubtaskSnapshot.Section
import entity.support.snapshot.SubtaskSnapshot.Subtask
import kotlin.reflect.KClass

/**
 * Arguments left out in either branch take the constructor's defaults, and a null due date stays
 * null through the safe call.
 */
fun SubtaskSnapshot.toSerializable(): SubtaskSnapshotSerializable = when (this) {
  is Subtask -> SubtaskSnapshotSerializable(
      Subtask::class.intValue,
      id = id,
      title = title,
      state = state.toSerializable(),
      note = note.toSerializable(),
      comment = comment.toSerializable(),
      dueDate = dueDate?.run { toSerializable() },
      repeatable = repeatable,
      repeatCompletionCount = repeatCompletionCount,
      repeatGoal = repeatGoal
  )

  is Section -> SubtaskSnapshotSerializable(
      Section::class.intValue,
      id = id,
      title = title,
      children = children.map { it.toSerializable() }
  )
}

/**
 * Uses the runtime class, so a Section instance yields 1.
 */
val SubtaskSnapshot.intValue: Int
  get() = this::class.intValue

// Integer code stored in the serialized form for each snapshot kind.
val <T : SubtaskSnapshot> KClass<T>.intValue: Int
  get() = when (this) {
    // Its SubtaskSnapshot bound separates it from the same-named extension for schedule target
    // classes.
    Subtask::class -> 0
    Section::class -> 1
    else -> throw IllegalArgumentException()
  }
