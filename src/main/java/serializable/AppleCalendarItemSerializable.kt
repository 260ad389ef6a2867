package serializable

import component.externalCalendar.AppleCalendarItem
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable

/**
 * One flat shape holds both events and reminders, so every field but type is nullable and defaults
 * to null when absent from the JSON.
 */
@Serializable
data class AppleCalendarItemSerializable(
        val type: Int,
        val id: String? = null,
        val calendar: String? = null,
        val title: String? = null,
        val note: String? = null,
        val creationDate: DateTimeTzSerializable? = null,
        val lastModifiedDate: DateTimeTzSerializable? = null,
        val timeZone: TimeSpanSerializable? = null,

        val time: ExternalCalendarEventTimeSerializable? = null,
        val isCanceled: Boolean? = null,
        val occurrenceDate: DateTimeDateSerializable? = null,

        val start: DateTimeSerializable? = null,
        val due: DateTimeSerializable? = null,
        val priority: AppleCalendarReminderPrioritySerializable? = null,
        val completed: Boolean? = null,
        val isRecurring: Boolean? = null,
        val isBirthday: Boolean? = null,
        val appleIdentifier: String? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toAppleCalendarItem(): AppleCalendarItem {
        // The type value picks the subclass and decides which fields must be present. Any other
        // value throws IllegalArgumentException rather than returning a partial item.
        return when (type) {
            AppleCalendarItem.Event::class.getIntValue() -> {
                // Each field read with !! must be present for an event, or this throws a
                // NullPointerException. Missing isRecurring and isBirthday read as false.
                AppleCalendarItem.Event(
                        // events saved without an apple identifier fall back to the id
                        appleIdentifier = this.appleIdentifier ?: this.id!!,
                        calendar = calendar!!,
                        title = title!!,
                        note = note,
                        creationDate = creationDate!!.toDateTimeTz(),
                        lastModifiedDate = lastModifiedDate?.toDateTimeTz(),
                        timeZone = timeZone?.toTimeSpan(),
                        time = time!!.toExternalCalendarEventTime(),
                        isCanceled = isCanceled!!,
                        isRecurring = this.isRecurring ?: false,
                        isBirthday = this.isBirthday ?: false
                )
            }
            // A reminder needs an id, so there is no identifier fallback here. A missing completed
            // reads as false.
            AppleCalendarItem.Reminder::class.getIntValue() -> AppleCalendarItem.Reminder(
                    id = this@AppleCalendarItemSerializable.id!!,
                    calendar = calendar!!,
                    title = title!!,
                    note = note,
                    creationDate = creationDate!!.toDateTimeTz(),
                    lastModifiedDate = lastModifiedDate?.toDateTimeTz(),
                    timeZone = timeZone?.toTimeSpan(),
                    occurrenceDate = occurrenceDate!!.toDateTimeDate(),
                    start = start?.toDateTime(),
                    due = due?.toDateTime(),
                    priority = priority!!.toAppleCalendarReminderPriority(),
                    completed = this@AppleCalendarItemSerializable.completed ?: false
            )
            else -> throw java.lang.IllegalArgumentException("AppleCalendarItemSerializable toAppleCalendarItem with type $type")
        }
    }
}
