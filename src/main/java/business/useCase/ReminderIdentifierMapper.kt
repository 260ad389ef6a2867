/*
 * Extracts the identifier from a reminder, so a list of reminders can be mapped to identifiers by
 * function reference.
 */
package business.useCase

import entity.ScheduledDateItem
import entity.support.ScheduledDateItemIdentifier

object ReminderIdentifierMapper: (ScheduledDateItem.Reminder) -> ScheduledDateItemIdentifier {
    override fun invoke(it: ScheduledDateItem.Reminder): ScheduledDateItemIdentifier {
        return it.identifier
    }
}
