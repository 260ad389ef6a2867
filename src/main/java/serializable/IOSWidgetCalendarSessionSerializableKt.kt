/*
 * Maps a calendar session to its serializable form, converting swatch and scheduled date item
 * through their own converters.
 */
package serializable

import component.widget.IOSWidgetCalendarSession

fun IOSWidgetCalendarSession.toSerializable() = IOSWidgetCalendarSessionSerializable(
        title,
        swatch.toSerializable(),
        describeTime,
        isExactTime,
        scheduledDateItem.toSerializable()
)
