/*
 * Serializable timeline event carrying two item lists, one to add and one to remove.
 */
package org.welvitra.diary.core.presentation.screen.newTimeline

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class EditSelectedItemsOrganizersEvent(val add: List<ItemSerializable>, val remove: List<ItemSerializable>) : NewTimelineEvent()
