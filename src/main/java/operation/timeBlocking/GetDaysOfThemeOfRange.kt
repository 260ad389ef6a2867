/*
 * Finds the dates in a range whose day structure lists the given theme, then drops any date that
 * one of the given repeat exceptions excludes. Day structures for the whole range come from
 * GetDayStructure, keyed by date.
 */
package operation.timeBlocking

import component.schedule.ScheduleCalculatingRange
import component.schedule.RepeatException
import component.schedule.checkIfExcluded
import operation.schedule.GetDayStructure
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.operation.Operation

class GetDaysOfThemeOfRange(
        val dayThemeInfo: String,
        val range: DateRange,
        val exceptions: List<RepeatException>,
        val preferences: Preferences,
        val repositories: Repositories
        ): Operation {

    suspend fun run(): List<DateTimeDate> {
        val dayStructures = GetDayStructure(repositories).runForRange(range)
        return dayStructures.keys.filter {
            // The !! cannot fail here, because every key comes from the same map.
            dayStructures[it]!!.themes.contains(dayThemeInfo)
        }.filter {
            // With an empty exceptions list, every themed date is kept; each check builds its
            // range from the week start and an empty map.
            exceptions.none { exception ->
                exception.checkIfExcluded(it, ScheduleCalculatingRange(range, repositories.getWeekStart(), emptyMap()))
            }
        }
    }

}
