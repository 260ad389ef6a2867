/*
 * Maps scheduling spans both ways between the core SchedulingSpan and its serializable render-data
 * form, copying each count unchanged, so Weeks(2) stays Weeks(2).
 */
@file:JvmName("RDSchedulingSpanKt")

package presentation.communication.renderData

import value.SchedulingSpan

fun SchedulingSpan.toRD(): RDSchedulingSpan = when (this) {
	is SchedulingSpan.Days -> RDSchedulingSpan.Days(daysCount)
	is SchedulingSpan.Weeks -> RDSchedulingSpan.Weeks(weeksCount)
	is SchedulingSpan.Months -> RDSchedulingSpan.Months(monthsCount)
	is SchedulingSpan.UntilDone -> RDSchedulingSpan.UntilDone
}

/**
 * This when covers every subclass of the sealed RDSchedulingSpan, so adding a subclass breaks
 * compilation until it is mapped here.
 */
fun RDSchedulingSpan.toCore(): SchedulingSpan = when (this) {
	is RDSchedulingSpan.Days -> SchedulingSpan.Days(daysCount)
	is RDSchedulingSpan.Weeks -> SchedulingSpan.Weeks(weeksCount)
	is RDSchedulingSpan.Months -> SchedulingSpan.Months(monthsCount)
	is RDSchedulingSpan.UntilDone -> SchedulingSpan.UntilDone
}
