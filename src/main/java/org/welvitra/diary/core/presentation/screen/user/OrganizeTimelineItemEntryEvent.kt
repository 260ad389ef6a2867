/*
 * Serializable user event that pairs a timeline item entry, held as a plain string, with
 * ItemSerializable labels.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class OrganizeTimelineItemEntryEvent(
    val timelineItemEntry: String,
    val labels: List<ItemSerializable>
) : UserEvent()
