/*
 * Serializable event in the scheduled-item edit screen that pairs the item's editing data with its
 * repeat schedule.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledItem

import kotlinx.serialization.Serializable
import serializable.RepeatScheduleSerializable
import serializable.ScheduledItemDataSerializable

/**
 * The generated serializer needs serializers for both field types, so each must stay serializable.
 */
@Serializable
data class PrepareSchedulerAndStartEditingEvent(
    val editingData: ScheduledItemDataSerializable,
    val repeat: RepeatScheduleSerializable
) : EditScheduledItemEvent()
