/*
 * Save event for the scheduled date item editor, carrying serializable item data plus a
 * notifyChanged flag.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable
import serializable.ScheduledDateItemDataSerializable

@Serializable
data class SaveEvent(val data: ScheduledDateItemDataSerializable, val notifyChanged: Boolean) :
    EditScheduledDateItemEvent()
