package serializable

import entity.support.ChildEntityId
import entity.support.ReminderInfo
import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.component.Encryptor
import utils.appendWithDate

/**
 * Schema version written into every stored record, so a reader can tell which layout it holds.
 */
private val CURRENT_SCHEMA = 2

/**
 * The three unnamed nulls fill their slots by position, so the constructor's parameter order must
 * not change.
 */
fun ReminderInfo.toStoringDataSerializable(encryptor: Encryptor?): ReminderInfoStoringDataSerializable {
    val ser = toSerializable()
    return ser.run {
        ReminderInfoStoringDataSerializable(
            schema = CURRENT_SCHEMA,
            type = type,
            date = date,
            entity = entity,
            slotIndex = slotIndex,
            calculatedDate = calculatedDate,
            taskReminder = taskReminder,
            null,
            weekDay = week,
            monthDay = month,
            question = question,
            daysCount = daysCount,
            daysLeft = daysLeft,
            span = span,
            hour = timeSpan,
            time = time,
            null,
            subTask = subTask,
            null,
            scheduledDateItem = scheduledDateItem?.run {
                // A null scheduledDateItem stays null in the stored record.
                toScheduledItemIdentifier()?.toStoringDataSerializable()
            }
        )
    }
}

private fun ChildEntityId.uniqueId(): String {
    return when(this) {
        is ChildEntityId.Id -> id
        is ChildEntityId.OfDate -> appendWithDate(parent, date)
    }
}

/**
 * Id becomes Custom; OfDate becomes Auto and keeps both parent and date.
 */
internal fun ChildEntityId.toScheduledItemIdentifier(): ScheduledItemIdentifier {
    return when(this) {
        is ChildEntityId.Id -> ScheduledItemIdentifier.Custom(id)
        is ChildEntityId.OfDate -> ScheduledItemIdentifier.Auto(parent, date)
    }
}
