/*
 * Converts TaskStageType values to and from a record that holds only an integer code. Its
 * KClass.intValue table gives each type the same number as the TaskStage subclass with the
 * matching name, for example Active 0, Done 1 and Repeatable Pending 9, so a stage and its type
 * share one code. toSerializable looks up the code for the matched type, and toTaskStageType
 * switches on that code to return the corresponding single value.
 */
package serializable

import entity.support.TaskStageType
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

/**
 * The only field is the code, which must be 0 to 9 for toTaskStageType to succeed.
 */
@Serializable
data class TaskStageTypeSerializable(
        val type: Int
) {
    /**
     * Uses the same shared JSON instance as TaskStageSerializable.stringify.
     */
    fun stringify() = JSON.stringify(serializer(), this)
    fun toTaskStageType(): TaskStageType {
        return when (type) {
            TaskStageType.Single.Maybe.Idea::class.intValue -> TaskStageType.Single.Maybe.Idea
            TaskStageType.Single.Maybe.ToDo::class.intValue -> TaskStageType.Single.Maybe.ToDo
            TaskStageType.Single.Started.Active::class.intValue -> TaskStageType.Single.Started.Active
            TaskStageType.Single.Started.Pending::class.intValue -> TaskStageType.Single.Started.Pending
            TaskStageType.Single.Started.Finalized.Done::class.intValue -> TaskStageType.Single.Started.Finalized.Done
            TaskStageType.Single.Started.Finalized.Dismissed::class.intValue -> TaskStageType.Single.Started.Finalized.Dismissed
            TaskStageType.Repeatable.Active::class.intValue -> TaskStageType.Repeatable.Active
            TaskStageType.Repeatable.Paused::class.intValue -> TaskStageType.Repeatable.Paused
            TaskStageType.Repeatable.Finalized::class.intValue -> TaskStageType.Repeatable.Finalized
            TaskStageType.Repeatable.Pending::class.intValue -> TaskStageType.Repeatable.Pending
            else -> throw IllegalArgumentException("TaskStageTypeSerializable toTaskStageType with type $type")
        }
    }

}
/**
 * Each branch names its class literal explicitly, so the result equals
 * TaskStageTypeSerializable(intValue) for that type.
 */
fun TaskStageType.toSerializable() = when (this) {
    is TaskStageType.Single.Maybe.Idea -> TaskStageTypeSerializable(TaskStageType.Single.Maybe.Idea::class.intValue)
    is TaskStageType.Single.Maybe.ToDo -> TaskStageTypeSerializable(TaskStageType.Single.Maybe.ToDo::class.intValue)
    is TaskStageType.Single.Started.Active -> TaskStageTypeSerializable(TaskStageType.Single.Started.Active::class.intValue)
    is TaskStageType.Single.Started.Pending -> TaskStageTypeSerializable(TaskStageType.Single.Started.Pending::class.intValue)
    is TaskStageType.Single.Started.Finalized.Done -> TaskStageTypeSerializable(TaskStageType.Single.Started.Finalized.Done::class.intValue)
    is TaskStageType.Single.Started.Finalized.Dismissed -> TaskStageTypeSerializable(TaskStageType.Single.Started.Finalized.Dismissed::class.intValue)
    is TaskStageType.Repeatable.Active -> TaskStageTypeSerializable(TaskStageType.Repeatable.Active::class.intValue)
    is TaskStageType.Repeatable.Paused -> TaskStageTypeSerializable(TaskStageType.Repeatable.Paused::class.intValue)
    is TaskStageType.Repeatable.Finalized -> TaskStageTypeSerializable(TaskStageType.Repeatable.Finalized::class.intValue)
    is TaskStageType.Repeatable.Pending -> TaskStageTypeSerializable(TaskStageType.Repeatable.Pending::class.intValue)
}
/**
 * Uses the runtime class of the value, so it resolves through the KClass table below.
 */
val TaskStageType.intValue: Int get() = this::class.intValue

// Numeric codes stored in serialized data; they must stay stable.
val <T : TaskStageType> KClass<T>.intValue: Int get() = when (this) {
    // The branches are grouped by Maybe, Started and Repeatable rather than sorted by number; the
    // numbers themselves follow the TaskStage table.
    TaskStageType.Single.Maybe.Idea::class -> 3
    TaskStageType.Single.Maybe.ToDo::class -> 4
    TaskStageType.Single.Started.Active::class -> 0

    TaskStageType.Single.Started.Pending::class -> 5
    TaskStageType.Single.Started.Finalized.Done::class -> 1
    TaskStageType.Single.Started.Finalized.Dismissed::class -> 2

    TaskStageType.Repeatable.Active::class -> 6
    TaskStageType.Repeatable.Paused::class -> 7
    TaskStageType.Repeatable.Finalized::class -> 8
    // Any other class, including the intermediate types, reaches the else branch and throws
    // IllegalArgumentException.
    TaskStageType.Repeatable.Pending::class -> 9

    else -> throw IllegalArgumentException()
}
