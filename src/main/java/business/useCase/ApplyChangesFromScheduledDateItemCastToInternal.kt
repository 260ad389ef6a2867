/*
 * Casts any value to DateScheduler.CalendarSession.Internal; null or a value of any other type
 * makes the cast throw.
 */
package business.useCase

import entity.DateScheduler

internal object ApplyChangesFromScheduledDateItemCastToInternal: (Any?) -> DateScheduler.CalendarSession.Internal {
    override fun invoke(any: Any?): DateScheduler.CalendarSession.Internal  = any as DateScheduler.CalendarSession.Internal
}
