/*
 * Serializable user event that bundles a date and day block with two lists of planner item strings
 * and a notify flag.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeDateSerializable
import serializable.DayBlockSerializable

/**
 * The kotlinx.serialization plugin generates a serializer for all five constructor properties.
 */
@Serializable
data class AddOrUpdateDayBlockPlanEvent(
    val date: DateTimeDateSerializable,
    val block: DayBlockSerializable,
    val plannerItemsToDuplicate: List<String>,
    val plannerItemsToMoveIn: List<String>,
    val notifyAdded: Boolean
) : UserEvent()
