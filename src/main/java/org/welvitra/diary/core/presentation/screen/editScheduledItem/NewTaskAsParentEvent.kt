/*
 * Serializable event in the scheduled-item edit screen that carries the info for a new task as its
 * only field.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import kotlinx.serialization.Serializable
import serializable.NewItemInfoSerializable

@Serializable
data class NewTaskAsParentEvent(val newItemInfo: NewItemInfoSerializable): EditScheduledItemEvent()
