/*
 * Tests whether a value is an internal calendar session; null and every other type yield false.
 */
package business.useCase

import entity.DateScheduler

internal object ApplyChangesFromScheduledDateItemIsInternal: (Any?) -> Boolean {
    override fun invoke(it: Any?): Boolean {
        return it is DateScheduler.CalendarSession.Internal
    }
}
