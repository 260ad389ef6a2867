/*
 * Serializable event that carries the scheduled date item data to edit and its repeat setting, as
 * an EditScheduledDateItemEvent.
 */
package org.welvitra.diary.core.presentation.screen.editScheduledDateItem

import kotlinx.serialization.Serializable
import serializable.RepeatSerializable
import serializable.ScheduledDateItemDataSerializable

@Serializable
data class PrepareDateSchedulerAndStartEditingEvent(
    val editingData: ScheduledDateItemDataSerializable,
    val repeat: RepeatSerializable,
) : EditScheduledDateItemEvent()
