/*
 * Wraps a scheduled item source's integer value in its serializable form.
 */
package serializable

import entity.support.dateScheduler.ScheduledItemSource
import entity.support.dateScheduler.intValue

fun ScheduledItemSource.toSerializable() = CalendarSessionSourceSerializable(intValue)
