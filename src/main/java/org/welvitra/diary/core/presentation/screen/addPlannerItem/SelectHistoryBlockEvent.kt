/*
 * Serializable add-planner-item event carrying the chosen history block, a non-nullable block
 * filter value.
 */
package org.welvitra.diary.core.presentation.screen.addPlannerItem

import kotlinx.serialization.Serializable
import serializable.BlockFilterSerializable

@Serializable
data class SelectHistoryBlockEvent(val block: BlockFilterSerializable): AddPlannerItemEvent()
