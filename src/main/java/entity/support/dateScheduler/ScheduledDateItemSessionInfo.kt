/*
 * Models the session info of a scheduled date item as a sealed tree with six concrete leaves,
 * splitting base items from items derived from a base and splitting anticipated from persisted
 * ones, with persisted items being either auto or custom. The top-level extensions switch over
 * those leaves: they read an optional date, classify the leaf, map it to a
 * ScheduledDateItemIdentifier, or promote an anticipated leaf to its persisted auto form. Each
 * leaf passes its own companion constant up the constructor chain, so intValue alone tells the six
 * leaves apart.
 */
package entity.support.dateScheduler

import entity.support.ScheduledDateItemIdentifier
import org.welvitra.diary.core.component.DateTimeDate
import entity.DateScheduler

/**
 * Only base anticipated and base persisted auto leaves carry a date; derived leaves and base
 * custom leaves give null.
 */
val ScheduledDateItemSessionInfo.dateOrNull: DateTimeDate?
    get() {
        return when(this) {
            is ScheduledDateItemSessionInfo.Base.Anticipated -> this.date
            is ScheduledDateItemSessionInfo.Base.Persisted.Auto -> this.date
            else -> null
        }
    }

/**
 * True for both anticipated leaves, base or derived; every persisted leaf gives false.
 */
fun ScheduledDateItemSessionInfo.isAnticipated() = this is ScheduledDateItemSessionInfo.Base.Anticipated || this is ScheduledDateItemSessionInfo.Derived.Anticipated

/**
 * True only for the two custom persisted leaves; persisted auto and anticipated leaves give false.
 */
fun ScheduledDateItemSessionInfo.isCustom() = this is ScheduledDateItemSessionInfo.Base.Persisted.Custom || this is ScheduledDateItemSessionInfo.Derived.Persisted.Custom

/**
 * Auto and anticipated leaves build their identifier from their own fields and ignore
 * scheduledDateItem; only the two custom leaves use it as the item id. For example, a base
 * anticipated leaf and a base persisted auto leaf with equal scheduler and date yield equal
 * Base.Auto identifiers.
 */
fun ScheduledDateItemSessionInfo.getIdentifier(scheduledDateItem: String): ScheduledDateItemIdentifier {
    return when(this) {
        is ScheduledDateItemSessionInfo.Base.Persisted.Auto -> ScheduledDateItemIdentifier.Base.Auto(scheduler, date)
        is ScheduledDateItemSessionInfo.Base.Anticipated -> ScheduledDateItemIdentifier.Base.Auto(scheduler, date)
        is ScheduledDateItemSessionInfo.Base.Persisted.Custom -> ScheduledDateItemIdentifier.Base.Custom(scheduledDateItem)
        is ScheduledDateItemSessionInfo.Derived.Anticipated -> ScheduledDateItemIdentifier.Derived.Auto(base, session)
        is ScheduledDateItemSessionInfo.Derived.Persisted.Auto -> ScheduledDateItemIdentifier.Derived.Auto(base, session)
        is ScheduledDateItemSessionInfo.Derived.Persisted.Custom -> ScheduledDateItemIdentifier.Derived.Custom(scheduledDateItem, base)
    }
}

/**
 * Anticipated leaves become the matching persisted auto leaf, keeping scheduler, type, date or
 * base and session. Leaves that are already persisted come back as a data class copy equal to the
 * receiver.
 */
fun ScheduledDateItemSessionInfo.ensurePersisted(): ScheduledDateItemSessionInfo {
    return when(this) {
        is ScheduledDateItemSessionInfo.Base.Anticipated -> ScheduledDateItemSessionInfo.Base.Persisted.Auto(scheduler, schedulerType, date)
        is ScheduledDateItemSessionInfo.Derived.Anticipated -> ScheduledDateItemSessionInfo.Derived.Persisted.Auto(scheduler, schedulerType, base, session)
        is ScheduledDateItemSessionInfo.Base.Persisted.Auto -> copy()
        is ScheduledDateItemSessionInfo.Base.Persisted.Custom -> copy()
        is ScheduledDateItemSessionInfo.Derived.Persisted.Auto -> copy()
        is ScheduledDateItemSessionInfo.Derived.Persisted.Custom -> copy()
    }
}

/**
 * The when blocks above list all six leaves, so adding a leaf makes the exhaustive when in
 * getIdentifier and ensurePersisted fail to compile until they handle it.
 */
sealed class ScheduledDateItemSessionInfo(
        open val intValue: Int,
        open val scheduler: String,
        open val schedulerType: DateSchedulerType
) {

    /**
     * Base leaves refer to no other item; scheduling is identified by scheduler, plus date for the
     * auto and anticipated leaves.
     */
    sealed class Base(
            override val intValue: Int,
            override val scheduler: String,
            override val schedulerType: DateSchedulerType
    ): ScheduledDateItemSessionInfo(intValue, scheduler, schedulerType) {
        data class Anticipated(
                override val scheduler: String,
                override val schedulerType: DateSchedulerType,
                val date: DateTimeDate
        ): Base(BASE_ANTICIPATED, scheduler, schedulerType)

        /**
         * Persisted leaves pass their own code upward, while anticipated leaves hard-code theirs.
         */
        sealed class Persisted(
                override val intValue: Int,
                override val scheduler: String,
                override val schedulerType: DateSchedulerType
        ): Base(intValue, scheduler, schedulerType) {
            data class Auto(
                    override val scheduler: String,
                    override val schedulerType: DateSchedulerType,
                    val date: DateTimeDate
            ): Base.Persisted(BASE_PERSISTED_AUTO, scheduler, schedulerType)

            /**
             * Carries no date, so dateOrNull returns null and getIdentifier needs the external
             * item id.
             */
            data class Custom(
                    override val scheduler: String,
                    override val schedulerType: DateSchedulerType
            ): Base.Persisted(BASE_PERSISTED_CUSTOM, scheduler, schedulerType)
        }
    }

    /**
     * Every derived leaf keeps the identifier of the base item it hangs off.
     */
    sealed class Derived(
            override val intValue: Int,
            override val scheduler: String,
            override val schedulerType: DateSchedulerType,
            open val base: ScheduledDateItemIdentifier.Base
    ): ScheduledDateItemSessionInfo(intValue, scheduler, schedulerType) {
        /**
         * The session string, together with base, is what getIdentifier uses to form a
         * Derived.Auto identifier.
         */
        data class Anticipated(
                override val scheduler: String,
                override val schedulerType: DateSchedulerType,
                override val base: ScheduledDateItemIdentifier.Base,
                val session: String
        ): Derived(DERIVED_ANTICIPATED, scheduler, schedulerType, base)
        sealed class Persisted(
                override val intValue: Int,
                override val scheduler: String,
                override val schedulerType: DateSchedulerType,
                override val base: ScheduledDateItemIdentifier.Base
        ): Derived(intValue, scheduler, schedulerType, base) {
            data class Auto(
                    override val scheduler: String,
                    override val schedulerType: DateSchedulerType,
                    override val base: ScheduledDateItemIdentifier.Base,
                    val session: String
            ): Persisted(DERIVED_PERSISTED_AUTO, scheduler, schedulerType, base)
            /**
             * Has no session, so its identifier pairs the external item id with base instead.
             */
            data class Custom(
                    override val scheduler: String,
                    override val schedulerType: DateSchedulerType,
                    override val base: ScheduledDateItemIdentifier.Base
            ): Persisted(DERIVED_PERSISTED_CUSTOM, scheduler, schedulerType, base)
        }
    }

    /**
     * Codes 0 to 5 are distinct, one per concrete leaf.
     */
    companion object {
        const val BASE_PERSISTED_AUTO = 0
        const val BASE_PERSISTED_CUSTOM = 1
        const val BASE_ANTICIPATED = 2
        const val DERIVED_PERSISTED_AUTO = 3
        const val DERIVED_PERSISTED_CUSTOM = 4
        const val DERIVED_ANTICIPATED = 5

        /**
         * Gives a base anticipated leaf with a fixed scheduler id, the REMINDER type and a
         * default-constructed DateTimeDate.
         */
        fun defaultValue() = Base.Anticipated(
                "empty",
                DateSchedulerType.REMINDER,
                DateTimeDate()
            )

        /**
         * The base identifier is built from this same scheduler's id and baseSessionDate, so the
         * derived leaf always points at an auto occurrence of its own scheduler.
         */
        fun derivedPersistAuto(scheduler: DateScheduler, baseSessionDate: DateTimeDate, session: String) = Derived.Persisted.Auto(
                scheduler.id,
                scheduler.type,
                ScheduledDateItemIdentifier.Base.Auto(scheduler.id, baseSessionDate),
                session
        )

        /**
         * Unlike derivedPersistAuto, the caller supplies the base identifier, which may be auto or
         * custom.
         */
        fun derivedCustom(scheduler: DateScheduler, base: ScheduledDateItemIdentifier.Base) = Derived.Persisted.Custom(
                scheduler.id,
                scheduler.type,
                base
        )
    }
}
