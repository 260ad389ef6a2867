/*
 * Describes a date on which a session is scheduled, split into anticipated and custom forms, each
 * either base or derived from a base occurrence. Derived forms keep the base date and a session
 * string alongside their own date.
 */
package entity.support.dateScheduler

import entity.support.ScheduledDateItemIdentifier
import org.welvitra.diary.core.component.DateTimeDate

sealed class SessionSchedulingDate(open val date: DateTimeDate) {
    sealed class Anticipated(
        override val date: DateTimeDate
    ): SessionSchedulingDate(date) {
        data class Base(
            override val date: DateTimeDate
        ): Anticipated(date)
        data class Derived(
            override val date: DateTimeDate,
            val baseDate: DateTimeDate,
            val session: String
        ): Anticipated(date)
    }

    /**
     * Every custom form exposes a base identifier, whether it is base or derived.
     */
    sealed class Custom(
        override val date: DateTimeDate,
        open val base: ScheduledDateItemIdentifier.Base
    ): SessionSchedulingDate(date) {
        /**
         * The base identifier is computed from id as a Base.Custom, so it always matches this
         * item's own id.
         */
        data class Base(
            override val date: DateTimeDate,
            val id: String
        ): Custom(date, ScheduledDateItemIdentifier.Base.Custom(id))

        /**
         * Here base is supplied directly and may be any Base identifier, separate from baseDate.
         */
        data class Derived(
            override val date: DateTimeDate,
            override val base: ScheduledDateItemIdentifier.Base,
            val baseDate: DateTimeDate,
            val session: String
        ): Custom(date, base)
    }

}
