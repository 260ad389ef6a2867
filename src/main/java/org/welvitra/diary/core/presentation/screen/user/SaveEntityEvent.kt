/*
 * Serializable user event that carries one entity to save, as both a string and an
 * ItemSerializable, plus flags for the save.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ItemSerializable
import serializable.OnTimelineInfoSerializable

/**
 * savedMessage and onTimelineInfo accept null, while every other constructor property must be
 * given a value.
 */
@Serializable
data class SaveEntityEvent(
    val entityData: String,
    val entity: ItemSerializable,
    val notifyDatabaseChanged: Boolean,
    val savedMessage: String?,
    val isNew: Boolean,
    val onTimelineInfo: OnTimelineInfoSerializable?
) : UserEvent()
