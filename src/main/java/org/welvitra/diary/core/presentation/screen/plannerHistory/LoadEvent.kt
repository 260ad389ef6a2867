/*
 * Serializable request to load planner history for a block filter, capped at limit items; the type
 * list may be null.
 */
package org.welvitra.diary.core.presentation.screen.plannerHistory

import kotlinx.serialization.Serializable
import serializable.BlockFilterSerializable
import serializable.ScheduledItemTypeSerializable

@Serializable
data class LoadEvent(
        val block: BlockFilterSerializable,
        val types: List<ScheduledItemTypeSerializable>?,
        val limit: Long
): PlannerHistoryEvent()
