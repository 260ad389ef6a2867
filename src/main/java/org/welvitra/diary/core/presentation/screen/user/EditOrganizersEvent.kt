/*
 * A UserEvent carrying label items to add and remove, plus timeline entry strings, marked for
 * serialization.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable

@Serializable
data class EditOrganizersEvent(val labelsToAdd: List<ItemSerializable>, val labelToRemove: List<ItemSerializable>, val timelineEntries: List<String>): UserEvent()
