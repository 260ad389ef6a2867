/*
 * Converts reminder data between the domain ReminderInfo and a versioned, JSON-serializable
 * storage record. Writing goes from ReminderInfo to ReminderInfoSerializable to this record,
 * stamped with schema 2. Reading rebuilds a ReminderInfoSerializable from the record and then the
 * domain object. The schema number decides where the scheduled item comes from: schema 1 records
 * map a ChildEntityId to a ScheduledItemIdentifier, while schema 2 records store the identifier
 * directly.
 */
package serializable

import entity.support.ReminderInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import entity.support.ChildEntityId
import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.component.Encryptor
import utils.appendWithDate

/**
 * Every field except type has a default, so records that lack newer fields still decode, and a
 * record with no schema field decodes as schema 1.
 */
@Serializable
data class ReminderInfoStoringDataSerializable(
        val schema: Int = 1,
        val type: Int,
        val date: DateTimeDateSerializable? = null,
        val entity: ItemSerializable? = null,
        val slotIndex: Int? = null,
        val calculatedDate: DateTimeDateSerializable? = null,
        val taskReminder: String? = null,
        val taskInstance: String? = null,
        val week: DateTimeWeekSerializable? = null,
        val month: DateTimeMonthSerializable? = null,
        val question: String? = null,
        val daysCount: Int? = null,
        val daysLeft: Int? = null,
        val span: DateTimeSpanSerializable? = null,
        val timeSpan: TimeSpanSerializable? = null,
        val time: Long? = null,
        val taskInstanceId: TaskInstanceIdSerializable? = null,
        val subTask: String? = null,
        val childEntityId: ChildEntityIdSerializable? = null,
        val scheduledDateItem: ScheduledItemIdentifierStoringDataSerializable? = null
) {
        fun stringify(): String {
                return JSON.stringify(serializer(), this)
        }
        /**
         * Builds the intermediate ReminderInfoSerializable by position, so the argument order must
         * match that class's constructor; taskInstance and taskInstanceId are not carried over.
         */
        fun toReminderInfo(decryptor: Decryptor?): ReminderInfo {
                val dataSerializable = this
                val reminderInfoSerializable = dataSerializable.run {
                        ReminderInfoSerializable(
                                type,
                                date,
                                entity,
                                slotIndex,
                                calculatedDate,
                                taskReminder,
                                week,
                                month,
                                question,
                                daysCount,
                                daysLeft,
                                span,
                                time,
                                subTask,
                                // schema 1 derives the scheduled item from childEntityId, schema 2 stores it directly
                                when (schema) {
                                        // For example, an OfDate child id with parent p and date d
                                        // becomes ScheduledItemIdentifier.Auto(p, d), and Id("x")
                                        // becomes Custom("x"); a null childEntityId gives a null
                                        // scheduled item.
                                        1 -> childEntityId?.toChildEntityId()?.toScheduledItemIdentifier()?.toStoringDataSerializable()
                                        // Schema 2 uses the stored identifier as is; any schema
                                        // other than 1 or 2 reaches the else branch and throws
                                        // IllegalArgumentException.
                                        2 -> scheduledDateItem
                                        else -> throw IllegalArgumentException()
                                }?.toScheduledItemIdentifier()?.toSerializable(),
                                timeSpan
                        )
                }
                return reminderInfoSerializable.toReminderInfo()
        }

}

/**
 * Written into every new record, so freshly stored reminders are always read back through the
 * schema 2 branch.
 */
private val CURRENT_SCHEMA = 2

fun ReminderInfo.toStoringDataSerializable(encryptor: Encryptor?): ReminderInfoStoringDataSerializable {
    val ser = toSerializable()
    return ser.run {
        // The three unnamed nulls fill taskInstance, taskInstanceId and childEntityId by position,
        // so new records never carry the schema 1 child id.
        ReminderInfoStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = type,
            date = date,
            entity = entity,
            slotIndex = slotIndex,
            calculatedDate = calculatedDate,
            taskReminder = taskReminder,
            null,
            week = week,
            month = month,
            question = question,
            daysCount = daysCount,
            daysLeft = daysLeft,
            span = span,
            timeSpan = timeSpan,
            time = time,
            null,
            subTask = subTask,
            null,
            scheduledDateItem = scheduledDateItem?.run {
                toScheduledItemIdentifier()?.toStoringDataSerializable()
            }
        )
    }
}

/**
 * Id yields its id; OfDate yields the parent with the date appended through appendWithDate.
 */
private fun ChildEntityId.uniqueId(): String {
    return when(this) {
        is ChildEntityId.Id -> id
        is ChildEntityId.OfDate -> parent.appendWithDate(date)
    }
}

/**
 * Maps a child id onto the scheduled item identifier that schema 2 stores: explicit ids become
 * Custom, and date-bound children become Auto with the same parent and date.
 */
internal fun ChildEntityId.toScheduledItemIdentifier(): ScheduledItemIdentifier {
    return when(this) {
        is ChildEntityId.Id -> ScheduledItemIdentifier.Custom(id)
        is ChildEntityId.OfDate -> ScheduledItemIdentifier.Auto(parent, date)
    }
}
