/*
 * Serializable event that carries the new range as a DateRangeSerializable rather than a
 * CalendarRange.
 */
package org.welvitra.diary.core.presentation.screen.myDay

import kotlinx.serialization.Serializable
import serializable.DateRangeSerializable

@Serializable
data class RangeUpdatedEvent(val range: DateRangeSerializable): MyDayEvent()
