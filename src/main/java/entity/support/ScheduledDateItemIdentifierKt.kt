/*
 * Reads an identifier's root base, its flat string form for storage, and whether it was generated
 * automatically rather than given a custom id.
 */
package entity.support

import utils.appendWithDate

val ScheduledDateItemIdentifier.base: ScheduledDateItemIdentifier.Base
    get() = when(this) {
        is ScheduledDateItemIdentifier.Base -> this
        is ScheduledDateItemIdentifier.Derived -> base
    }

val ScheduledDateItemIdentifier.storingId: String
    get() = when(this) {
        is ScheduledDateItemIdentifier.Base.Auto -> scheduler.appendWithDate(date)
        is ScheduledDateItemIdentifier.Base.Custom -> id
        is ScheduledDateItemIdentifier.Derived.Auto -> base.storingId + "_" + session
        is ScheduledDateItemIdentifier.Derived.Custom -> id
    }

fun ScheduledDateItemIdentifier.isAuto(): Boolean = when(this) {
    is ScheduledDateItemIdentifier.Base.Auto -> true
    is ScheduledDateItemIdentifier.Derived.Auto -> true
    is ScheduledDateItemIdentifier.Derived.Custom -> false
    is ScheduledDateItemIdentifier.Base.Custom -> false
}
