/*
 * Optional criteria for planner items: organizer, priorities and planner item types. Each defaults
 * to null, and the lists, when given, are non-empty.
 */
package ui

import business.data.search.OrganizerFilter
import entity.support.Priority
import utils.NonEmptyList
import value.ScheduledItemType

data class PlannerItemFilter(
    val organizer: OrganizerFilter? = null,
    val priorities: NonEmptyList<Priority>? = null,
    val types: NonEmptyList<ScheduledItemType.Planner>? = null
)
