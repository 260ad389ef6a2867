/*
 * Serializable UserEvent carrying block text, an optional time-of-day range, a date list and a
 * list of nullable times.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.LocalTimeSerializable
import serializable.TimeOfDayRangeSerializable

/**
 * The generated serializer accepts a null range and null entries inside times.
 */
@Serializable
data class AddBlockSegmentToDatesEvent(
    val blockInfo: String,
    val range: TimeOfDayRangeSerializable?,
    val dates: List<DateTimeDateSerializable>,
    val times: List<LocalTimeSerializable?>
): UserEvent()
