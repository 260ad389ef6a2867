/*
 * Plain value holder for a span split into calendar and clock parts.
 */
package org.welvitra.diary.core.presentation.communication.renderData

data class RDDateTimeSpan(val months: Int, val days: Int, val hours: Int, val minutes: Int, val seconds: Int)
