/*
 * Models three kinds of scheduler item payload: calendar sessions, reminders and day themes. The
 * private base constructor ties each subclass to one fixed SchedulerType. intValue exposes that
 * type's ordinal as a numeric code.
 */
package entity.support.dateScheduler

import data.storingProperty.CalendarSessionInfoSchema2
import entity.Entity
import entity.Organizer
import entity.support.Item
import org.welvitra.diary.appcore.entity.support.Swatch

sealed class DateSchedulerItemInfoDeprecated private constructor(val type: SchedulerType) {
    /**
     * The value follows SchedulerType's declaration order, so reordering its constants changes
     * these codes.
     */
    val intValue: Int get() = type.ordinal
    data class CalendarSession(
        val planningItemType: PlanningItemTypeDeprecated,
        val title: String,
        val organizers: List<Item<Organizer>>,
        val swatch: Swatch?,
        val baseSession: CalendarSessionInfoSchema2.Base,
        val derivedSessions: List<CalendarSessionInfoSchema2.Derived>
    ): DateSchedulerItemInfoDeprecated(SchedulerType.CALENDAR_SESSION)

    data class Reminder(val item: Item<Entity>): DateSchedulerItemInfoDeprecated(SchedulerType.REMINDER)

    data class DayTheme(val dayTheme: String): DateSchedulerItemInfoDeprecated(SchedulerType.DAY_THEME)
}
