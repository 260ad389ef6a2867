/*
 * Adds ClosedRange to week iteration, reusing WeekProgression's start and endInclusive as range
 * bounds.
 */
package component

import kotlin.ranges.ClosedRange

internal class WeekRange(start: DateTimeWeek, endInclusive: DateTimeWeek): WeekProgression(start, endInclusive), ClosedRange<DateTimeWeek> {
}
