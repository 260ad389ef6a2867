/*
 * Render data for a time-of-day range: a start time and the span that follows it.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDTimeOfDayRange(val start: RDLocalTime, val span: RDTimeSpan)
