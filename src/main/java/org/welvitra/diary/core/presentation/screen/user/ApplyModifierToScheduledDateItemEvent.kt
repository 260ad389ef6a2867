/*
 * A serializable user event that pairs a scheduled date item's child entity ID with the modifier
 * to apply to that item.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ChildEntityIdSerializable
import serializable.ScheduledDateItemModifierSerializable

/**
 * Both fields are required and non-null.
 */
@Serializable
data class ApplyModifierToScheduledDateItemEvent(
    val scheduledDateItem: ChildEntityIdSerializable,
    val modifier: ScheduledDateItemModifierSerializable
): UserEvent()
