/*
 * Closed month range that passes the same start and inclusive end to MonthProgression.
 */
package org.welvitra.diary.core.component

class MonthClosedRange(start: DateTimeMonth, endInclusive: DateTimeMonth): MonthProgression(start, endInclusive), ClosedRange<DateTimeMonth>
