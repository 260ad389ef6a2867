/*
 * Converts each Scheduler variant into a flat SchedulerData record, copying its creation date and
 * shared fields, and parses an optional hex color string into a Swatch.
 */
package entity.entityData

import entity.Scheduler
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch

/**
 * Only null or any string not starting with "#" returns null without parsing; for example,
 * "#FF0000" goes through Color.parse and toSwatch, while "red" yields null.
 */
internal fun String?.toOutlookCalendarSwatchOrNull(): Swatch? = if (this != null && startsWith("#")) {
    Color.parse(this).toSwatch()
} else null

/**
 * Reminder, CalendarSession and ExternalCalendar keep their organizers, while DayTheme, PinnedItem
 * and Tracker store an empty organizer list; every branch takes dateCreated from metaData.
 */
fun Scheduler.toData(): SchedulerData = when (this) {
    is Scheduler.Reminder -> SchedulerData(metaData.dateCreated, order, organizers, type, state, itemInfo, repeat, parent, perTimeframeStartingDate, overduePolicy)
    is Scheduler.CalendarSession -> SchedulerData(metaData.dateCreated, order, organizers, type, state, itemInfo, repeat, parent, perTimeframeStartingDate, overduePolicy)
    is Scheduler.ExternalCalendar -> SchedulerData(metaData.dateCreated, order, organizers, type, state, itemInfo, repeat, parent, perTimeframeStartingDate, overduePolicy)
    is Scheduler.DayTheme -> SchedulerData(metaData.dateCreated, order, emptyList(), type, state, itemInfo, repeat, parent, perTimeframeStartingDate, overduePolicy)
    is Scheduler.PinnedItem -> SchedulerData(metaData.dateCreated, order, emptyList(), type, state, itemInfo, repeat, parent, perTimeframeStartingDate, overduePolicy)
    is Scheduler.Tracker -> SchedulerData(metaData.dateCreated, order, emptyList(), type, state, itemInfo, repeat, parent, perTimeframeStartingDate, overduePolicy)
}
