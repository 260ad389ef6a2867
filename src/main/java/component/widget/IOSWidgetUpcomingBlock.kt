/*
 * Carries the display data of one upcoming block: its title, optional start and end times, all-day
 * flag, optional swatch and its due sessions.
 */
package component.widget

import org.welvitra.diary.appcore.entity.support.Swatch
import support.LocalTime

data class IOSWidgetUpcomingBlock(
        val title: String,
        val startTime: LocalTime?,
        val endTime: LocalTime?,
        val isAllDay: Boolean,
        val swatch: Swatch?,
        val onDueSessions: List<IOSWidgetCalendarSession>
)
