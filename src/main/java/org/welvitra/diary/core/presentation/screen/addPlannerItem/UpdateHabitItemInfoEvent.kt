/*
 * Serializable AddPlannerItemEvent carrying a ScheduledItemInfoSerializable, so that payload type
 * must be serializable too.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable
import serializable.ScheduledItemInfoSerializable

@Serializable
data class UpdateHabitItemInfoEvent(
    val itemInfo: ScheduledItemInfoSerializable
) : AddPlannerItemEvent()
