/*
 * Serializable user event that holds the source date, the target date and the block details for
 * moving a block segment between dates.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.TimeOfDayRangeSerializable

/**
 * The target range and the index may both be null.
 */
@Serializable
data class MoveBlockSegmentToAnotherDateEvent(
    val originalDate: DateTimeDateSerializable,
    val targetDate: DateTimeDateSerializable,
    val targetRange: TimeOfDayRangeSerializable?,
    val blockInfo: String,
    val index: Int?,
) : UserEvent()
