/*
 * Serializable add-planner-item event carrying the selected objective item, which cannot be null.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SelectObjectiveEvent(val objective: ItemSerializable): AddPlannerItemEvent()
