/*
 * Carries the parameters of a load request for the upcoming key planner items screen as a
 * serializable event. Every filter field may be null, but includeBacklog must always be given.
 */
package org.welvitra.diary.core.presentation.screen.upcomingKeyPlannerItems

import kotlinx.serialization.Serializable
import serializable.BlockFilterSerializable
import serializable.DateRangeSerializable
import serializable.OrganizerFilterSerializable
import serializable.PrioritySerializable

@Serializable
data class LoadEvent(
    val filter: OrganizerFilterSerializable?,
    val range: DateRangeSerializable?,
    val includeBacklog: Boolean,
    val priority: List<PrioritySerializable>?,
    val block: List<BlockFilterSerializable>?
): UpcomingKeyPlannerItemsEvent()
