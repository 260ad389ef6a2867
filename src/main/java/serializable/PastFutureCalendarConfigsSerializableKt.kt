/*
 * Does the reverse of toPastFutureCalendarConfigs, keeping a null filter or priority list null and
 * converting each priority.
 */
package serializable

import component.pastFutureCalendar.PastFutureCalendarConfigs

fun PastFutureCalendarConfigs.toSerializable() = PastFutureCalendarConfigsSerializable(
        filter = filter?.toSerializable(),
        since = since.toSerializable(),
        priority = priority?.map { it.toSerializable() }
)
