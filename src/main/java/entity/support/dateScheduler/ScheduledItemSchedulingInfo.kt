/*
 * Describes where a scheduled item comes from: a scheduler string, a date and an item type, tagged
 * with an integer kind. Anticipated, Persisted.Auto and Persisted.Custom each pass a fixed code
 * (2, 0 and 1) to the base constructor, matching the companion constants, and toPersisted turns
 * Anticipated into Auto.
 */
package entity.support.dateScheduler

import org.welvitra.diary.core.component.DateTimeDate

import serializable.DateSchedulerItemTypeSchema1

/**
 * intValue is never overridden, so it holds whatever code the concrete subclass passed up.
 */
sealed class ScheduledItemSchedulingInfo(
        val intValue: Int,
        open val scheduler : String,
        open val date : DateTimeDate,
        open val itemType: DateSchedulerItemTypeSchema1
) {
    /**
     * The literal 2 here equals ANTICIPATED.
     */
    data class Anticipated(
            override val scheduler: String,
            override val date: DateTimeDate,
            override val itemType: DateSchedulerItemTypeSchema1
    ) : ScheduledItemSchedulingInfo(2, scheduler, date, itemType)

    /**
     * Only relays the code chosen by Auto or Custom.
     */
    sealed class Persisted(
            it: Int,
            scheduler: String,
            date: DateTimeDate,
            itemType: DateSchedulerItemTypeSchema1
    ) : ScheduledItemSchedulingInfo(it, scheduler, date, itemType) {

        data class Auto(
                override val scheduler: String,
                override val date: DateTimeDate,
                override val itemType: DateSchedulerItemTypeSchema1
        ): Persisted(PERSISTED_AUTO, scheduler, date, itemType)

        data class Custom(
                override val scheduler: String,
                override val date: DateTimeDate,
                override val itemType: DateSchedulerItemTypeSchema1
        ): Persisted(PERSISTED_CUSTOM, scheduler, date, itemType)

    }


    companion object {
        const val PERSISTED_AUTO = 0
        const val PERSISTED_CUSTOM = 1
        const val ANTICIPATED = 2

        /**
         * Builds an Anticipated entry with scheduler "empty", a no-argument DateTimeDate and type
         * REMINDER.
         */
        fun defaultValue() = Anticipated("empty", DateTimeDate(), DateSchedulerItemTypeSchema1.REMINDER)
    }

}
