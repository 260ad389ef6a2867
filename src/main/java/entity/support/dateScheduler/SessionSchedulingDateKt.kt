/*
 * Converts a session scheduling date into the identifier and stored data for a scheduled date
 * item. Anticipated dates build an automatic identifier from the scheduler and their base date,
 * while custom dates carry their own base identifier. Building the data branches over four cases,
 * and derived cases look up the matching derived session on the scheduler.
 */
package entity.support.dateScheduler

import entity.DateScheduler
import entity.objectiveOrNull
import entity.entityData.ScheduledDateItemData
import entity.support.ScheduledDateItemIdentifier
import utils.toSchedulingDate

/**
 * Derived anticipated dates key on baseDate rather than date, so each derived date from one base
 * occurrence gets the base's identifier.
 */
fun SessionSchedulingDate.baseIdentifier(scheduler: String): ScheduledDateItemIdentifier.Base {
    return when (this) {
        is SessionSchedulingDate.Anticipated.Base -> ScheduledDateItemIdentifier.Base.Auto(scheduler, date)
        is SessionSchedulingDate.Anticipated.Derived -> ScheduledDateItemIdentifier.Base.Auto(scheduler, baseDate)
        is SessionSchedulingDate.Custom -> base
    }
}

fun SessionSchedulingDate.toScheduledDateItemData(scheduler: DateScheduler): ScheduledDateItemData? {
    return when (this) {
        is SessionSchedulingDate.Anticipated -> when (this) {
            is SessionSchedulingDate.Anticipated.Base -> ScheduledDateItemData.anticipatedBase(date, scheduler, scheduler.baseSessionInfoOrNull, scheduler.objectiveOrNull)
            is SessionSchedulingDate.Anticipated.Derived -> {
                // If the scheduler has no derived sessions, or none has this session id, the whole
                // conversion returns null instead of an item.
                val derived = scheduler.derivedCalendarSessionsOrNull?.find { it.id == session } ?: return null
                ScheduledDateItemData.forSchedulingInfoDerived(
                    ScheduledDateItemSessionInfo.derivedPersistAuto(scheduler, baseDate, derived.id) as ScheduledDateItemSessionInfo.Derived, derived, date, date.toSchedulingDate(), scheduler.objectiveOrNull)
            }
        }
        is SessionSchedulingDate.Custom -> when (this) {
            is SessionSchedulingDate.Custom.Base -> ScheduledDateItemData.persistCustomBase(date, scheduler, scheduler.baseSessionInfoOrNull, date.toSchedulingDate(), scheduler.objectiveOrNull)
            is SessionSchedulingDate.Custom.Derived -> {
                // Custom derived dates pass the stored base identifier to derivedCustom, whereas
                // the anticipated branch passes baseDate and the session id to derivedPersistAuto.
                val derived = (scheduler.derivedCalendarSessionsOrNull?.find { it.id == session }) ?: return null
                ScheduledDateItemData.forSchedulingInfoDerived(
                    ScheduledDateItemSessionInfo.derivedCustom(scheduler, base) as ScheduledDateItemSessionInfo.Derived, derived, date, date.toSchedulingDate(), scheduler.objectiveOrNull)
            }
        }
    }
}
