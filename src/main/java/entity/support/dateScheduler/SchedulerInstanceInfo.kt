/*
 * Models how a date item relates to a scheduler: anticipated but not stored, persisted
 * automatically on a scheduler date, or persisted as a custom item that carries no date. Each
 * subtype passes a fixed integer code to the sealed base. The extension helpers read the date,
 * classify the instance, build a ScheduledItemIdentifier, and promote anticipated instances to
 * persisted ones.
 */
package entity.support.dateScheduler

import entity.support.ScheduledItemIdentifier
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Link between a date item and a scheduler: anticipated, or persisted either automatically or as a custom item
 * */
sealed class SchedulerInstanceInfo(open val intValue: Int, open val scheduler: String) {
    /**
     * These codes are the intValue of each subtype: Auto 0, Custom 1, Anticipated 2.
     */
    companion object {
        const val PERSISTED_AUTO = 0
        const val PERSISTED_CUSTOM = 1
        const val ANTICIPATED = 2

        fun defaultValue() = Anticipated("empty", DateTimeDate())
    }

    data class Anticipated(override val scheduler: String, val date: DateTimeDate): SchedulerInstanceInfo(ANTICIPATED, scheduler)
    sealed class Persisted(override val intValue: Int, override val scheduler: String): SchedulerInstanceInfo(intValue, scheduler) {
        data class Auto(override val scheduler: String, val date: DateTimeDate): Persisted(PERSISTED_AUTO, scheduler)
        data class Custom(override val scheduler: String): Persisted(PERSISTED_CUSTOM, scheduler)
    }


}

/**
 * Custom carries no date, so the else branch, reached only by Custom, yields null.
 */
val SchedulerInstanceInfo.dateOrNull
    get() = when (this) {
        is SchedulerInstanceInfo.Persisted.Auto -> date
        is SchedulerInstanceInfo.Anticipated -> date
        else -> null
    }

val SchedulerInstanceInfo.isAnticipated get() = this is SchedulerInstanceInfo.Anticipated

val SchedulerInstanceInfo.isCustom get() = this is SchedulerInstanceInfo.Persisted.Custom

/**
 * Anticipated and Auto map to the same Auto identifier from scheduler and date. Custom ignores the
 * scheduler and uses the given item string.
 */
fun SchedulerInstanceInfo.getIdentifier(scheduledDateItem: String): ScheduledItemIdentifier =
    when (this) {
        is SchedulerInstanceInfo.Persisted.Auto -> {
            ScheduledItemIdentifier.Auto(scheduler, date)
        }
        is SchedulerInstanceInfo.Anticipated -> {
            ScheduledItemIdentifier.Auto(scheduler, date)
        }
        is SchedulerInstanceInfo.Persisted.Custom -> {
            ScheduledItemIdentifier.Custom(scheduledDateItem)
        }
    }

/**
 * Anticipated becomes Auto with the same scheduler and date, so intValue goes from 2 to 0.
 * Persisted instances come back as copies.
 */
fun SchedulerInstanceInfo.ensurePersisted(): SchedulerInstanceInfo =
    when (this) {
        is SchedulerInstanceInfo.Anticipated -> {
            SchedulerInstanceInfo.Persisted.Auto(scheduler, date)
        }
        is SchedulerInstanceInfo.Persisted.Auto -> this.copy()
        is SchedulerInstanceInfo.Persisted.Custom -> this.copy()
    }
