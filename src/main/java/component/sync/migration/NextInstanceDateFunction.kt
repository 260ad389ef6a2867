/*
 * Steps a date to the next instance date of an exact-days repeat, using the week start from the
 * outer operation's preferences. This is the same step that toDateSchedulerState repeats.
 */
package component.sync.migration

import component.schedule.Repeat
import component.schedule.nextInstanceDate

import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.weekStart

internal class NextInstanceDateFunction(
    private val repeat: Repeat.ExactDays,
    private val outer: MigrateTaskInfoAndTaskInstanceToDateSchedulerAndTask
) : (DateTimeDate) -> DateTimeDate {
    override fun invoke(date: DateTimeDate): DateTimeDate {
        return date.let { repeat.nextInstanceDate(date, outer.preferences.weekStart) }
    }

}
