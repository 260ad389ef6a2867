/*
 * Converts TaskStage values to and from a flat serializable record that is keyed by an integer
 * code. toSerializable picks the code through intValue and fills only the fields that stage
 * carries. toTaskStage switches on that code and rebuilds the stage, turning dates back through
 * their serializable forms and the end moment back from no-timezone millis. Both directions depend
 * on the KClass.intValue table at the bottom, so adding a stage subclass means adding a branch to
 * all three when expressions; otherwise the else branch throws.
 */
package serializable

import entity.support.TaskStage
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import kotlin.reflect.KClass

/**
 * Flat form of a TaskStage: type is the stage's intValue, and only the fields that stage holds are
 * set (timestamp is the end moment as no-timezone millis).
 */
@Serializable
data class TaskStageSerializable(
    val type: Int,
    val dueDate: DateTimeDateSerializable? = null,
    val dateStarted: DateTimeDateSerializable? = null,
    val timestamp: Long? = null,
    val timeframe: String? = null,
    val nextStart: SchedulingDateSerializable? = null
) {
    /**
     * Encodes this record with the shared JSON instance and the serializer generated by the
     * Serializable annotation.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Inverse of toSerializable; a field the stage needs that is missing throws
     * NullPointerException, an unknown type IllegalArgumentException.
     */
    fun toTaskStage(): TaskStage = when (type) {
        // Each branch reads intValue of a class literal, so the numbers come only from the table
        // below; for example, type 1 matches Done, and it needs both dateStarted and timestamp.
        TaskStage.Single.Started.Active::class.intValue -> TaskStage.Single.Started.Active(dateStarted!!.toDateTimeDate(), dueDate?.toDateTimeDate())
        TaskStage.Single.Started.Finalized.Done::class.intValue -> TaskStage.Single.Started.Finalized.Done(dateStarted!!.toDateTimeDate(), dueDate?.toDateTimeDate(), timestamp!!.toDateTimeFromNoTzMillis())
        TaskStage.Single.Started.Finalized.Dismissed::class.intValue -> TaskStage.Single.Started.Finalized.Dismissed(dateStarted!!.toDateTimeDate(), dueDate?.toDateTimeDate(), timestamp!!.toDateTimeFromNoTzMillis())
        TaskStage.Single.Maybe.Idea::class.intValue -> TaskStage.Single.Maybe.Idea(dueDate?.toDateTimeDate())
        TaskStage.Single.Maybe.ToDo::class.intValue -> TaskStage.Single.Maybe.ToDo(dueDate?.toDateTimeDate())
        TaskStage.Single.Started.Pending::class.intValue -> TaskStage.Single.Started.Pending(dateStarted!!.toDateTimeDate(), dueDate?.toDateTimeDate())
        // For repeatable stages, dateStarted carries start and dueDate carries end, mirroring how
        // toSerializable reuses those fields.
        TaskStage.Repeatable.Active::class.intValue -> TaskStage.Repeatable.Active(dateStarted!!.toDateTimeDate(), dueDate?.toDateTimeDate(), timeframe!!)
        // Paused is used as a single value with no fields, so type 7 alone restores it.
        TaskStage.Repeatable.Paused::class.intValue -> TaskStage.Repeatable.Paused
        TaskStage.Repeatable.Finalized::class.intValue -> TaskStage.Repeatable.Finalized(timestamp!!.toDateTimeFromNoTzMillis())
        // nextStart is read only here; every other stage leaves it null.
        TaskStage.Repeatable.Pending::class.intValue -> TaskStage.Repeatable.Pending(nextStart!!.toSchedulingDate(), dueDate?.toDateTimeDate(), timeframe!!)
        else -> throw IllegalArgumentException("TaskStageSerializable toTaskStage with type $type")
    }
}

/**
 * The when has no else branch, so the compiler requires a branch for every TaskStage subclass, and
 * this function cannot throw on an unknown stage.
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
 * Looks up the runtime class, so a Done instance yields 1 even when it is held as a plain
 * TaskStage.
 */
val TaskStage.intValue: Int get() = this::class.intValue

// Numeric codes stored in serialized data; they must stay stable.
val <T: TaskStage> KClass<T>.intValue: Int get() = when (this) {
    TaskStage.Single.Started.Active::class -> 0
    TaskStage.Single.Started.Finalized.Done::class -> 1
    TaskStage.Single.Started.Finalized.Dismissed::class -> 2
    TaskStage.Single.Maybe.Idea::class -> 3
    TaskStage.Single.Maybe.ToDo::class -> 4
    TaskStage.Single.Started.Pending::class -> 5
    TaskStage.Repeatable.Active::class -> 6
    TaskStage.Repeatable.Paused::class -> 7
    TaskStage.Repeatable.Finalized::class -> 8
    // Any class not listed, such as the intermediate TaskStage.Single::class, reaches the else
    // branch and throws IllegalArgumentException with no message.
    TaskStage.Repeatable.Pending::class -> 9
    else -> throw IllegalArgumentException()
}
