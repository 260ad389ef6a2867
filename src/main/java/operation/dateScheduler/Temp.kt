/*
 * Groups block infos, calendar-session targets and sessions, pins and per-date day structures into
 * one value, with data-class equality, copy and destructuring.
 */
package operation.dateScheduler

import entity.DayBlockInfo
import entity.support.DayStructure
import entity.support.ui.UIDayItem
import entity.support.ui.UIScheduledDateItem

import org.welvitra.diary.core.component.DateTimeDate

internal data class Temp(val allTimeBlockInfos: List<DayBlockInfo>, val targets: List<UIScheduledDateItem.CalendarSession>, val pins: List<UIDayItem.Pin>, val sessions: List<UIScheduledDateItem.CalendarSession>,
                val dayStructure: Map<DateTimeDate, DayStructure>)
