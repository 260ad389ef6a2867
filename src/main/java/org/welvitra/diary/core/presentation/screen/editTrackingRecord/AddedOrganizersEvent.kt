/*
 * A serializable edit-tracking-record event carrying a list of organizer items, which may be
 * empty.
 */
package org.welvitra.diary.core.presentation.screen.editTrackingRecord

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class AddedOrganizersEvent(val organizers: List<ItemSerializable>): EditTrackingRecordEvent()
