/*
 * A kotlinx-serializable tracker event whose only payload is a calendar range.
 */
package org.welvitra.diary.core.presentation.screen.tracker

import kotlinx.serialization.Serializable
import serializable.CalendarRangeSerializable

@Serializable
data class QueryCalendarEvent(
    val range: CalendarRangeSerializable
): TrackerEvent()
