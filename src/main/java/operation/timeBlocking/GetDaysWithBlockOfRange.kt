/*
 * Returns the dates in a range whose day structure holds a block whose info equals the given time
 * block, minus the dates that any repeat exception excludes.
 */
package operation.timeBlocking

import component.schedule.RepeatException
import component.schedule.ScheduleCalculatingRange
import component.schedule.checkIfExcluded
import operation.schedule.GetDayStructure
import org.welvitra.diary.core.component.DateRange
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.Preferences
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getWeekStart
import org.welvitra.diary.core.operation.Operation

class GetDaysWithBlockOfRange(val timeBlock: String, val range: DateRange, val exceptions: List<RepeatException>, val preferences: Preferences, val repositories: Repositories):
    Operation {

    suspend fun run(): List<DateTimeDate> {
        // Builds the structure of every day in the range in one call, keyed by date.
        val map = GetDayStructure(repositories).runForRange(range)
        val daysWithBlock = map.keys.filter {
            // The non-null assertion holds because each key comes from the map itself.
            map[it]!!.blocks.any {
                // Matching is exact, case-sensitive string equality on info.
                block -> block.info == timeBlock
            }
        }
        // Drop days excluded by any of the repeat exceptions
        return daysWithBlock.filter {date -> exceptions.none {exception ->
            exception.checkIfExcluded(date, ScheduleCalculatingRange(range, getWeekStart(repositories), mapOf()))
        } }
    }
}
