/*
 * Converts calendar items, either events or reminders, to and from one flat serializable record. A
 * numeric type code picks the variant, and each variant fills only its own optional fields,
 * leaving the rest null. toSerializable builds the record and stringify turns it into a JSON
 * string with the shared JSON helper. toAppleCalendarItem rebuilds the item by reading the type
 * code and asserting the fields that variant needs.
 */
package serializable

import component.externalCalendar.AppleCalendarItem
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

/**
 * The fields are a union of both variants, and every field except type defaults to null so one
 * shape can hold either. time, isCanceled, isRecurring, isBirthday and appleIdentifier are read
 * only for events, while occurrenceDate, start, due, priority and completed are read only for
 * reminders.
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
        // Any type code other than 0 or 1 throws IllegalArgumentException. Required fields are
        // asserted with !!, so a record missing calendar, title, creationDate or a required
        // variant field throws NullPointerException instead of yielding a partial item.
        return when (type) {
            AppleCalendarItem.Event::class.intValue -> {
                // Missing isRecurring or isBirthday values read as false, so records written
                // without them still load.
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
            // A reminder needs id, occurrenceDate and priority to be present, and a missing
            // completed value reads as false.
            AppleCalendarItem.Reminder::class.intValue -> AppleCalendarItem.Reminder(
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

/**
 * The type code comes from the item's class, so it matches the branch that toAppleCalendarItem
 * takes when reading it back. An event keeps both its id and appleIdentifier, and nullable source
 * values stay null.
 */
fun AppleCalendarItem.toSerializable(): AppleCalendarItemSerializable = when (this) {
    is AppleCalendarItem.Event -> {
        AppleCalendarItemSerializable(
                AppleCalendarItem.Event::class.intValue,
                id = id,
                calendar = calendar,
                title = title,
                note = note,
                creationDate = creationDate.toSerializable(),
                lastModifiedDate = lastModifiedDate?.toSerializable(),
                timeZone = timeZone?.toSerializable(),
                time = time.toSerializable(),
                isCanceled = isCanceled,
                isRecurring = isRecurring,
                isBirthday = isBirthday,
                appleIdentifier = appleIdentifier
        )
    }
    is AppleCalendarItem.Reminder -> {
        AppleCalendarItemSerializable(
                AppleCalendarItem.Reminder::class.intValue,
                id = id,
                calendar = calendar,
                title = title,
                note = note,
                creationDate = creationDate.toSerializable(),
                lastModifiedDate = lastModifiedDate?.toSerializable(),
                timeZone = timeZone?.toSerializable(),
                occurrenceDate = occurrenceDate.toSerializable(),
                start = start?.toSerializable(),
                due = due?.toSerializable(),
                priority = priority.toSerializable(),
                completed = completed
        )
    }
}

/**
 * Delegates to the runtime class, so an Event gives 0 and a Reminder gives 1.
 */
val AppleCalendarItem.intValue: Int get() = this::class.intValue

// Stable numeric code stored as the serialized item type
val <T : AppleCalendarItem> KClass<T>.intValue: Int get() = when (this) {
    // Any other subclass throws here. Swapping 0 and 1 would make records serialized earlier
    // decode as the other variant.
    AppleCalendarItem.Event::class -> 0
    AppleCalendarItem.Reminder::class -> 1
    else -> throw IllegalArgumentException()
}
