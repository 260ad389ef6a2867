/*
 * A statistics event carrying one calendar range type, made serializable through
 * kotlinx.serialization.
 */
package org.welvitra.diary.core.presentation.screen.statistics

import kotlinx.serialization.Serializable
import serializable.CalendarRangeTypeSerializable

@Serializable
data class SetIntervalTypeEvent(val type: CalendarRangeTypeSerializable) : StatisticsEvent()
