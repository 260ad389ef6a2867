/*
 * A serializable UserEvent that pairs a batch of scheduled item identifiers with a list of items
 * held in toAdd.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.ScheduledItemIdentifierSerializable

/**
 * kotlinx.serialization encodes both lists, so every element type must itself be serializable.
 */
@Serializable
data class BatchModifyScheduledItemsOrganizersEvent(val items: List<ScheduledItemIdentifierSerializable>, val toAdd: List<ItemSerializable>): UserEvent()
