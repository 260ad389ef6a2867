/*
 * Serializable event that requests plans for the given date range.
 */
package org.welvitra.diary.core.presentation.screen.daysPlanner

import kotlinx.serialization.Serializable
import serializable.DateRangeSerializable

@Serializable
data class LoadEvent(val range: DateRangeSerializable): DaysPlannerEvent()
