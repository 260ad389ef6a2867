/*
 * Maps task reminders to and from a flat record whose integer type selects the variant and so
 * which optional fields are filled; an id is generated when none is given.
 */
package serializable

import entity.TaskReminder
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.data.repository.IdGenerator

@Serializable
data class TaskReminderSerializable(
        val type: Int,
        val id: String = IdGenerator.newId(),
        val span: DateTimeSpanSerializable? = null,
        val daysBefore: Int? = null,
        val time: LocalTimeSerializable? = null
) {
    /**
     * Throws NullPointerException when a field the type needs is null, including a span that
     * converts to null.
     */
    fun toTaskReminder(): TaskReminder = when (type) {
        // 0: reminder a span before the due time
        0 -> TaskReminder.BeforeDueTime(id, span!!.toDateTimeSpan()!!)
        // 1: reminder at a time of day, some days before
        1 -> TaskReminder.ExactTime(id, daysBefore!!, time!!.toLocalTime())
        else -> throw IllegalArgumentException("TaskReminderSerializable toTaskReminder with type $type")
    }

}

/**
 * Before-due reminders fill only span; exact-time reminders fill only daysBefore and time.
 */
fun TaskReminder.toSerializable() = when (this) {
    is TaskReminder.BeforeDueTime -> TaskReminderSerializable(0, id, span.toSerializable())
    is TaskReminder.ExactTime -> TaskReminderSerializable(1, id, daysBefore = daysBefore, time = time.toSerializable())
}
