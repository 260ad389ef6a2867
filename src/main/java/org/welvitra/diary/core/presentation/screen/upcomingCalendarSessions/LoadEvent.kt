/*
 * Serializable load event for the upcoming sessions screen. It carries an optional organizer
 * filter, date range, priority list and block list, plus a required includeBacklog flag.
 */
package org.welvitra.diary.core.presentation.screen.upcomingCalendarSessions

import kotlinx.serialization.Serializable
import serializable.BlockFilterSerializable
import serializable.DateRangeSerializable
import serializable.OrganizerFilterSerializable
import serializable.PrioritySerializable

@Serializable
data class LoadEvent constructor(
        val filter: OrganizerFilterSerializable?,
        val range: DateRangeSerializable?,
        val includeBacklog: Boolean,
        val priority: List<PrioritySerializable>?,
        val block: List<BlockFilterSerializable>?
): UpcomingCalendarSessionsEvent()
