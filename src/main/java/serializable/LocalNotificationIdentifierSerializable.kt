/*
 * Holds a flat, JSON-serializable form of a local notification identifier. One integer `type` tag
 * selects the variant, and only the fields that variant reads need values. `stringify` encodes the
 * object, and `toLocalNotificationIdentifier` rebuilds the domain object by matching the tag
 * against each variant class's `intValue`. A tag must arrive with the fields its branch reads, or
 * a non-null assertion throws.
 */
package serializable

import entity.support.LocalNotificationIdentifier

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.getJSON
import org.welvitra.diary.core.component.stringify

/**
 * Every property except `type` defaults to null, so decoding still succeeds when JSON omits the
 * keys a variant does not use.
 */
@Serializable
data class LocalNotificationIdentifierSerializable(
    val type: Int,
    val date: DateTimeDateSerializable? = null,
    val habit: String? = null,
    val slotIndex: Int? = null,
    val identifier: ScheduledItemIdentifierSerializable? = null,
    val reminder: String? = null,
    val tracker: String? = null,
    val week: DateTimeWeekSerializable? = null,
    val month: DateTimeMonthSerializable? = null,
    val entity: ItemSerializable? = null,
    val dateTime: DateTimeSerializable? = null
) {
    fun stringify(): String {
        // Encodes with this class's plugin-generated serializer through the JSON instance returned
        // by `getJSON`.
        return getJSON().stringify(serializer(), this)
    }

    fun toLocalNotificationIdentifier(): LocalNotificationIdentifier {
        // Branches are tested in order and the first matching `intValue` wins, so if two variant
        // classes shared a value, the later branch could never be reached.
        return when (type) {
            LocalNotificationIdentifier.Challenge::class.intValue -> {
                // If `date` is null, the chained `?.` yields null and `!!` throws a
                // NullPointerException, and the same holds for the next two date-based variants.
                LocalNotificationIdentifier.Challenge(date?.toDateTimeDate()!!)
            }
            LocalNotificationIdentifier.Flashback::class.intValue -> {
                LocalNotificationIdentifier.Flashback(date?.toDateTimeDate()!!)
            }
            LocalNotificationIdentifier.CalendarSessionsOfTheDay::class.intValue -> {
                LocalNotificationIdentifier.CalendarSessionsOfTheDay(date?.toDateTimeDate()!!)
            }
            LocalNotificationIdentifier.Reminder.HabitSlot::class.intValue -> {
                // This branch and the two other reminder-style branches need both `identifier` and
                // `reminder`; if either is null, it throws.
                LocalNotificationIdentifier.Reminder.HabitSlot(identifier!!.toScheduledItemIdentifier(),
                    reminder!!)
            }
            LocalNotificationIdentifier.CalendarSession::class.intValue -> {
                LocalNotificationIdentifier.CalendarSession(identifier!!.toScheduledItemIdentifier(), reminder!!)
            }
            LocalNotificationIdentifier.Timer.SessionDone::class.intValue -> {
                // Timer variants are singleton objects and read no fields.
                LocalNotificationIdentifier.Timer.SessionDone
            }
            LocalNotificationIdentifier.Timer.BreakOver::class.intValue -> {
                LocalNotificationIdentifier.Timer.BreakOver
            }
            LocalNotificationIdentifier.Statistics.Weekly::class.intValue -> {
                LocalNotificationIdentifier.Statistics.Weekly(week!!.toDateTimeWeek())
            }
            LocalNotificationIdentifier.Statistics.Monthly::class.intValue -> {
                LocalNotificationIdentifier.Statistics.Monthly(month!!.toDateTimeMonth())
            }
            LocalNotificationIdentifier.Reminder.Regular::class.intValue -> {
                LocalNotificationIdentifier.Reminder.Regular(identifier!!.toScheduledItemIdentifier(), reminder!!)
            }
            LocalNotificationIdentifier.Tracker::class.intValue -> {
                // Only `identifier` is read here, so any `reminder` value is ignored.
                LocalNotificationIdentifier.Tracker(identifier!!.toScheduledItemIdentifier())
            }
            // Unknown types fall back to BreakOver
            else -> LocalNotificationIdentifier.Timer.BreakOver
        }
    }
}
