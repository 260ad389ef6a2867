/*
 * Downcasts a UI scheduled item to its CalendarSession subtype; any other subtype throws
 * ClassCastException.
 */
package business.useCase

import entity.support.ui.UIScheduledDateItem

internal object CalendarSessionCast: (UIScheduledDateItem) -> UIScheduledDateItem.CalendarSession {
    override fun invoke(p1: UIScheduledDateItem): UIScheduledDateItem.CalendarSession {
        return p1 as UIScheduledDateItem.CalendarSession
    }

}
