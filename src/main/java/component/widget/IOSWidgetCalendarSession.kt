/*
 * Converts a planner calendar session into fixed widget fields: its display title, a swatch, a
 * formatted time of day, an exact-time flag and the scheduled item identifier.
 */
package component.widget

import entity.support.ScheduledItemIdentifier
import entity.support.ui.UIScheduledItem
import entity.support.ui.format

import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.appcore.entity.support.toSwatch

data class IOSWidgetCalendarSession (
        val title: String,
        val swatch: Swatch,
        val describeTime: String,
        val isExactTime: Boolean,
        val scheduledDateItem: ScheduledItemIdentifier

)

/**
 * Sessions without a swatch fall back to light slate gray; isExactTime is true only when
 * timeOfDay.from is set, so from = null yields false.
 */
fun UIScheduledItem.Planner.CalendarSession.toIOSWidgetCalendarSession () = IOSWidgetCalendarSession(
        title = this.displayingTitle,
        swatch = this.swatch ?: Color.lightSlateGray.toSwatch(),
        describeTime = timeOfDay.format(),
        isExactTime = timeOfDay.from != null,
        scheduledDateItem = identifier
)
