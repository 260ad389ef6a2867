/*
 * Wraps serializable new-item info as an edit-scheduled-date-item event.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable
import serializable.NewItemInfoSerializable

/**
 * Encodable through kotlinx.serialization.
 */
@Serializable
data class NewTaskAsParentEvent(val newItemInfo: NewItemInfoSerializable): EditScheduledDateItemEvent()
