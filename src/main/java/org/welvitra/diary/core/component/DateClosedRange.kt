package org.welvitra.diary.core.component

import kotlin.ranges.ClosedRange

// start and endInclusive of ClosedRange are implemented by the properties inherited from DateProgression
class DateClosedRange(start: DateTimeDate, endInclusive: DateTimeDate) : DateProgression(start, endInclusive), ClosedRange<DateTimeDate>
