/*
 * Serializable EditDateSchedulerEvent carrying a list of ItemSerializable organizers; as a data
 * class, it compares and copies by that list.
 */
package org.welvitra.diary.core.presentation.screen.editDateScheduler

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class ApplyOrganizersToUpcomingCalendarSessionsEvent(
    val organizers: List<ItemSerializable>,
) : EditDateSchedulerEvent()
