/*
 * Bundles the loading mode, focused date, range type and timeline scope for a day screen; only
 * focusDay has no default and must always be given.
 */
package presentation.screen.myDay

import component.architecture.TimelineScope
import entity.support.CalendarRangeType
import org.welvitra.diary.core.component.DateTimeDate

data class MyDayConfigs(
        val loadDayConfigs: LoadDayConfigs = LoadDayConfigs.Calendar(container = null),
        val focusDay: DateTimeDate,
        val rangeType: CalendarRangeType = CalendarRangeType.Month,
        val scope: TimelineScope = TimelineScope.all(true)
)
