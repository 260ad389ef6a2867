/*
 * Adds ClosedRange behaviour, such as contains, to the iterable date span.
 */
package org.welvitra.diary.appcore.component

class DateRange(
        start: DateTimeDate,
        endInclusive: DateTimeDate
) : DateProgression(start, endInclusive), ClosedRange<DateTimeDate>
