/*
 * Converts TaskStageFilterOption values to their serializable form and holds the table that
 * numbers the options 0 to 4. Both toSerializable and
 * TaskStageFilterOptionSerializable.toTaskStageFilterOption look codes up through getIntValue, so
 * changing a number here changes both directions, and it also changes how stored values are read.
 */
package serializable

import kotlin.reflect.KClass
import ui.TaskStageFilterOption

fun TaskStageFilterOption.toSerializable(): TaskStageFilterOptionSerializable {
    return when(this) {
        is TaskStageFilterOption.Idea -> {
            TaskStageFilterOptionSerializable(getIntValue(TaskStageFilterOption.Idea::class))
        }
        is TaskStageFilterOption.Todo -> {
            TaskStageFilterOptionSerializable(getIntValue(TaskStageFilterOption.Todo::class))
        }
        is TaskStageFilterOption.Active -> {
            TaskStageFilterOptionSerializable(getIntValue(TaskStageFilterOption.Active::class))
        }
        is TaskStageFilterOption.Inactive -> {
            TaskStageFilterOptionSerializable(getIntValue(TaskStageFilterOption.Inactive::class))
        }
        is TaskStageFilterOption.Finalized -> {
            TaskStageFilterOptionSerializable(getIntValue(TaskStageFilterOption.Finalized::class))
        }
    }
}

/**
 * Looks up the code from the instance's runtime class, which for these options is the same class
 * that the table below compares against.
 */
fun getIntValue(intValue: TaskStageFilterOption): Int {
    return getIntValue(intValue::class)
}

fun <T : TaskStageFilterOption> getIntValue(intValue: KClass<T>): Int {
    val type: Int
    // The KClass values are compared by equality, so only the five exact option classes match. Any
    // other class throws an IllegalArgumentException with no message.
    type = when(intValue) {
        TaskStageFilterOption.Idea::class -> 0
        TaskStageFilterOption.Todo::class -> 1
        TaskStageFilterOption.Active::class -> 2
        TaskStageFilterOption.Inactive::class -> 3
        TaskStageFilterOption.Finalized::class -> 4
        else -> throw IllegalArgumentException()
    }
    return type
}
