package serializable

import entity.support.ReminderInfo
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor

/**
 * A record stored without a schema field decodes as schema 1, which reads the scheduled item from
 * childEntityId.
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
        fun toReminderInfo(decryptor: Decryptor): ReminderInfo {
                val dataSerializable = this
                val reminderInfoSerializable = dataSerializable.run {
                        // Arguments are positional, so their order must match the
                        // ReminderInfoSerializable constructor. timeSpan comes last, after the
                        // scheduled item.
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
                                        // Any schema other than 1 or 2 throws
                                        // IllegalArgumentException. In schema 1 a null
                                        // childEntityId gives a null scheduled item rather than an
                                        // error. Both branches produce the storing-data form, so
                                        // they share the conversion below.
                                        1 -> childEntityId?.toChildEntityId()?.toScheduledItemIdentifier()?.toStoringDataSerializable()
                                        2 -> scheduledDateItem
                                        else -> throw IllegalArgumentException()
                                }?.toScheduledItemIdentifier()?.toSerializable(),
                                timeSpan
                        )
                }
                return reminderInfoSerializable.toReminderInfo()
        }

}
