/*
 * Serializable add-planner-item event carrying a habit filter choice, whose filter may be null.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class SelectHabitFilterEvent(val filter: ItemSerializable?): AddPlannerItemEvent()
