/*
 * Serializable user event for adding a block segment on a date, carrying block info and two lists
 * of planner item strings.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.TimeOfDayRangeSerializable

/**
 * The range field is nullable, so an event may carry no time-of-day range.
 */
@Serializable
data class AddBlockSegmentEvent(
        val date: DateTimeDateSerializable,
        val blockInfo: String,
        val range: TimeOfDayRangeSerializable?,
        val plannerItemsToDuplicate: List<String>,
        val plannerItemsToMoveIn: List<String>
) : UserEvent()
