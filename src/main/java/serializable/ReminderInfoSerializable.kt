/*
 * Holds a reminder as one flat record that can be serialized: an Int type code plus nullable
 * fields, and each reminder kind fills only the fields it needs. stringify writes the record as
 * JSON through the shared JSON component, and toReminderInfo turns it back into the matching
 * ReminderInfo case.
 */
package serializable

import entity.support.ReminderInfo

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

/**
 * Every field except type defaults to null, so one class can hold every reminder kind.
 */
@Serializable
data class ReminderInfoSerializable(
        val type: Int,
        val date: DateTimeDateSerializable? = null,
        val entity: ItemSerializable? = null,
        val slotIndex: Int? = null,
        val calculatedDate: DateTimeDateSerializable? = null,
        val taskReminder: String? = null,
        val week: DateTimeWeekSerializable? = null,
        val month: DateTimeMonthSerializable? = null,
        val question: String? = null,
        val daysCount: Int? = null,
        val daysLeft: Int? = null,
        val span: DateTimeSpanSerializable? = null,
        val time: Long? = null,
        val subTask: String? = null,
        val scheduledDateItem: ScheduledItemIdentifierSerializable? = null,
        val timeSpan: TimeSpanSerializable? = null
) {
    fun stringify(): String {
        return JSON.stringify(ReminderInfoSerializable.serializer(), this)
    }

    // Rebuilds the reminder from its stored type code; unknown codes map to Unknown.
    fun toReminderInfo(): ReminderInfo {
        // Each branch asserts its fields with !!, so a known code with a missing field throws a
        // NullPointerException rather than giving Unknown. For example, type 3 with a null date
        // throws. Codes 6, 11 and 12 have no branch.
        return when (type) {
            1 -> ReminderInfo.Daily.QuestionOfTheDay(question!!, date!!.toDateTimeDate())
            2 -> ReminderInfo.Daily.Challenge(date!!.toDateTimeDate(), daysLeft!!)
            3 -> ReminderInfo.TasksOfTheDay(date!!.toDateTimeDate())
            4 -> ReminderInfo.Daily.UpdateCollection(date!!.toDateTimeDate(), entity!!.toItem(), daysCount!!)
            // The result of span's conversion is also asserted non-null.
            5 -> ReminderInfo.Daily.Flashback(date!!.toDateTimeDate(), entity!!.toItem(), span!!.toDateTimeSpan()!!)
            9 -> ReminderInfo.Statistics.Weekly(week!!.toDateTimeWeek())
            10 -> ReminderInfo.Statistics.Monthly(month!!.toDateTimeMonth())
            // time is read as epoch milliseconds with no time zone.
            7 -> ReminderInfo.OpenEntity(entity!!.toItem(), time!!.toDateTimeFromNoTzMillis())
            // Only the entity's id is kept, not the whole item.
            8 -> ReminderInfo.Habit(entity!!.id, date!!.toDateTimeDate(), slotIndex!!)
            13 -> ReminderInfo.ScheduledItem(scheduledDateItem!!.toScheduledItemIdentifier())
            14 -> ReminderInfo.ScheduledItemSubTask(scheduledDateItem!!.toScheduledItemIdentifier(), subTask!!)
            15 -> ReminderInfo.Timer.SessionDone(timeSpan!!.toTimeSpan(), scheduledDateItem!!.toScheduledItemIdentifier())
            // This is the only branch that allows scheduledDateItem to be missing; it passes null
            // on.
            16 -> ReminderInfo.Timer.BreakOver(timeSpan!!.toTimeSpan(), scheduledDateItem?.toScheduledItemIdentifier())
            else -> ReminderInfo.Unknown
        }
    }
}
