/*
 * Identifies an item scheduled on a date. A base is either generated from a scheduler and a date
 * or given a custom id. A derived identifier hangs off a base and adds either a session or its own
 * custom id.
 */
package entity.support

import org.welvitra.diary.core.component.DateTimeDate

sealed class ScheduledDateItemIdentifier {
    sealed class Base: ScheduledDateItemIdentifier() {
        data class Auto(
                val scheduler: String,
                val date: DateTimeDate
        ): Base()
        data class Custom(
                val id: String
        ): Base()
    }
    sealed class Derived(open val base: Base): ScheduledDateItemIdentifier() {
        data class Auto(
                override val base: Base,
                val session: String
        ): Derived(base)

        data class Custom(
                val id: String,
                override val base: Base
        ): Derived(base)
    }
}
