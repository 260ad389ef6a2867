/*
 * Serializable save event that carries the item data, optional timeline info and a doneEditing
 * flag.
 */
package org.welvitra.diary.core.presentation.screen.editPlanningItem

import kotlinx.serialization.Serializable
import serializable.OnTimelineInfoSerializable
import serializable.PlanningItemDataSerializable

@Serializable
data class SaveEvent(
    val data: PlanningItemDataSerializable,
    val onTimelineInfo: OnTimelineInfoSerializable?,
    val doneEditing: Boolean
) : EditPlanningItemEvent()
