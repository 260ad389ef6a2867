/*
 * Serializable EditScheduledItemEvent subtype pairing scheduled item data with a notifyChanged
 * flag; equality compares both fields.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import kotlinx.serialization.Serializable
import serializable.ScheduledItemDataSerializable

@Serializable
data class SaveEvent(val data: ScheduledItemDataSerializable, val notifyChanged: Boolean) : EditScheduledItemEvent()
