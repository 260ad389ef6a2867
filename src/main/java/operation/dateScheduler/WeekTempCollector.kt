/*
 * A stateless singleton function that packs block infos, target sessions, pins, calendar sessions
 * and day structures keyed by date into a Temp. It does no filtering or conversion.
 */
package operation.dateScheduler

import entity.DayBlockInfo
import entity.support.DayStructure
import entity.support.ui.UIDayItem
import entity.support.ui.UIScheduledDateItem
import org.welvitra.diary.core.component.DateTimeDate

internal object WeekTempCollector: (
        List<DayBlockInfo>,
        List<UIScheduledDateItem.CalendarSession>,
        List<UIDayItem.Pin>,
        List<UIScheduledDateItem.CalendarSession>,
        Map<DateTimeDate, DayStructure>) -> Temp {
    override fun invoke(
            allTimeBlockInfos: List<DayBlockInfo>,
            targets: List<UIScheduledDateItem.CalendarSession>,
            pins: List<UIDayItem.Pin>,
            sessions: List<UIScheduledDateItem.CalendarSession>,
            dayStructures: Map<DateTimeDate, DayStructure>
    ): Temp {
        // Targets and sessions share one type, so swapping them here or at a call site still
        // compiles; keep both in the same order as the parameters.
        return Temp(
                allTimeBlockInfos,
                targets,
                pins,
                sessions,
                dayStructures
        )
    }
}
