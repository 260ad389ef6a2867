/*
 * Maps each TaskRepeatRange kind to a TaskRepeatRangeSerializable with the matching type tag: 0
 * for From, 1 for Between.
 */
package serializable

import entity.TaskRepeatRange

/**
 * This is an alias that gives the same result as toSerializable.
 */
fun TaskRepeatRange.toRD(): TaskRepeatRangeSerializable = toSerializable()

fun TaskRepeatRange.toSerializable(): TaskRepeatRangeSerializable {
    // The when has no else branch, so a new TaskRepeatRange subtype stops compiling here until it
    // gets a tag.
    return when(this) {
        is TaskRepeatRange.From -> {
            TaskRepeatRangeSerializable(0, from.toSerializable())
        }
        is TaskRepeatRange.Between -> {
            TaskRepeatRangeSerializable(1, from.toSerializable(), to.toSerializable())
        }
    }
}
