/*
 * Helpers over the AutoSchedulingState hierarchy read the next instance date and timeframe and
 * build follow-up states. Each helper branches on SingleTimeframe versus MultipleTimeframes and
 * their Active, Pending or Inactive forms. Readers return null where a form carries no value.
 * Builders return a new state object, and return the receiver itself where no change applies.
 */
package entity.support.calendarPin

import entity.support.dateScheduler.SchedulingDate

val AutoSchedulingState.nextInstanceDateOrNull: SchedulingDate.Date?
    get() = when (this) {
        is AutoSchedulingState.SingleTimeframe.Active -> nextInstanceDate
        is AutoSchedulingState.MultipleTimeframes.Active -> nextInstanceDate
        else -> null
    }

/**
 * Only active states take the new date, and a multiple-timeframes state keeps its timeframe; any
 * other state comes back as is, so callers may apply this without checking activity first.
 */
fun AutoSchedulingState.withNextInstance(nextInstance: SchedulingDate.Date): AutoSchedulingState {
    return when (this) {
        is AutoSchedulingState.SingleTimeframe.Active -> AutoSchedulingState.SingleTimeframe.Active(nextInstance)
        is AutoSchedulingState.MultipleTimeframes.Active -> AutoSchedulingState.MultipleTimeframes.Active(nextInstance, timeframe)
        else -> this
    }
}

val AutoSchedulingState.timeframeOrNull: String?
    get() = when (this) {
        is AutoSchedulingState.SingleTimeframe -> null
        is AutoSchedulingState.MultipleTimeframes.Active -> timeframe
        is AutoSchedulingState.MultipleTimeframes.Pending -> timeframe
        is AutoSchedulingState.MultipleTimeframes.Inactive -> null
    }

/**
 * The result keeps only which branch the state came from and drops any date or timeframe.
 */
fun AutoSchedulingState.toInactive(): AutoSchedulingState {
    return when (this) {
        is AutoSchedulingState.SingleTimeframe -> AutoSchedulingState.SingleTimeframe.Inactive
        is AutoSchedulingState.MultipleTimeframes -> AutoSchedulingState.MultipleTimeframes.Inactive
    }
}

fun AutoSchedulingState.isActive(): Boolean {
    return when (this) {
        is AutoSchedulingState.SingleTimeframe.Active -> true
        is AutoSchedulingState.MultipleTimeframes.Active -> true
        else -> false
    }
}

/**
 * Return an active state with a fresh date; an inactive multiple-timeframes state becomes pending and forgets its timeframe
 */
fun AutoSchedulingState.toFreshActive(fallbackDate: SchedulingDate.Date): AutoSchedulingState {
    // A SingleTimeframe.Active(d) stays Active(d), ignoring fallbackDate; only an inactive single
    // state uses the fallback. Active or pending multiple-timeframes states return unchanged.
    return when (this) {
        is AutoSchedulingState.SingleTimeframe -> AutoSchedulingState.SingleTimeframe.Active(nextInstanceDateOrNull ?: fallbackDate)
        is AutoSchedulingState.MultipleTimeframes.Active,
        is AutoSchedulingState.MultipleTimeframes.Pending -> this
        is AutoSchedulingState.MultipleTimeframes.Inactive -> AutoSchedulingState.MultipleTimeframes.Pending(null)
    }
}
