package serializable

import entity.support.TaskStage
import org.welvitra.diary.core.extensionFunction.noTzMillis
import kotlin.reflect.KClass

/**
 * Each stage writes its code plus only the fields it holds, and the other fields keep their
 * defaults. Repeatable.Active stores start in dateStarted and end in dueDate. This when has no
 * else, so any new stage type needs a branch here.
 */
fun TaskStage.toSerializable(): TaskStageSerializable {
    return when (this) {
        is TaskStage.Single.Started.Active -> TaskStageSerializable(intValue, dueDate = dueDate?.toSerializable(), dateStarted = dateStarted.toSerializable())
        is TaskStage.Single.Started.Finalized.Done -> TaskStageSerializable(intValue, timestamp = dateTime.noTzMillis, dateStarted = dateStarted.toSerializable(), dueDate = dueDate?.toSerializable())
        is TaskStage.Single.Started.Finalized.Dismissed -> TaskStageSerializable(intValue, timestamp = dateTime.noTzMillis, dateStarted = dateStarted.toSerializable(), dueDate = dueDate?.toSerializable())
        is TaskStage.Single.Maybe.Idea -> TaskStageSerializable(intValue, dueDate = dueDate?.toSerializable())
        is TaskStage.Single.Started.Pending -> TaskStageSerializable(intValue, dateStarted = dateStarted.toSerializable(), dueDate = dueDate?.toSerializable())
        is TaskStage.Single.Maybe.ToDo -> TaskStageSerializable(intValue, dueDate = dueDate?.toSerializable())
        is TaskStage.Repeatable.Active -> TaskStageSerializable(intValue, dateStarted = start.toSerializable(), dueDate = end?.toSerializable(), timeframe = timeframe)
        is TaskStage.Repeatable.Paused -> TaskStageSerializable(intValue)
        is TaskStage.Repeatable.Finalized -> TaskStageSerializable(intValue, timestamp = dateTime.noTzMillis)
        is TaskStage.Repeatable.Pending -> TaskStageSerializable(intValue, nextStart = nextStart.toSerializable(), dueDate = end?.toSerializable(), timeframe = timeframe)
    }
}

/**
 * The lookup uses the runtime class, so a subtype missing from the table below throws
 * IllegalArgumentException.
 */
val TaskStage.intValue: Int get() = this::class.intValue

// Numeric codes stored in serialized data; they must stay stable.
val <T: TaskStage> KClass<T>.intValue: Int get() = when (this) {
    // These codes must equal those of the matching TaskStageType, e.g. Done is 1 in both tables.
    TaskStage.Single.Started.Active::class -> 0
    TaskStage.Single.Started.Finalized.Done::class -> 1
    TaskStage.Single.Started.Finalized.Dismissed::class -> 2
    TaskStage.Single.Maybe.Idea::class -> 3
    TaskStage.Single.Maybe.ToDo::class -> 4
    TaskStage.Single.Started.Pending::class -> 5
    TaskStage.Repeatable.Active::class -> 6
    TaskStage.Repeatable.Paused::class -> 7
    TaskStage.Repeatable.Finalized::class -> 8
    TaskStage.Repeatable.Pending::class -> 9
    else -> throw IllegalArgumentException()
}
