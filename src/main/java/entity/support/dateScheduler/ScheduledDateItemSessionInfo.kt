package entity.support.dateScheduler

import entity.support.ScheduledDateItemIdentifier
import org.welvitra.diary.core.component.DateTimeDate

/**
 * Only base auto infos carry a date; custom and derived infos give null.
 */
val ScheduledDateItemSessionInfo.dateOrNull: DateTimeDate?
    get() {
        return when(this) {
            is ScheduledDateItemSessionInfo.Base.Anticipated -> this.date
            is ScheduledDateItemSessionInfo.Base.Persisted.Auto -> this.date
            else -> null
        }
    }

fun ScheduledDateItemSessionInfo.isAnticipated() = this is ScheduledDateItemSessionInfo.Base.Anticipated || this is ScheduledDateItemSessionInfo.Derived.Anticipated

fun ScheduledDateItemSessionInfo.isCustom() = this is ScheduledDateItemSessionInfo.Base.Persisted.Custom || this is ScheduledDateItemSessionInfo.Derived.Persisted.Custom

/**
 * Anticipated and persisted auto infos map to the same identifier, so an item keeps its identity
 * once persisted. Only custom infos use the scheduledDateItem id.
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
 * Anticipated infos turn into their Auto persisted form; infos that are already persisted come
 * back as copies.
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
