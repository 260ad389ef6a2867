/*
 * A user event that carries a tracker string and a repeat value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.RepeatSerializable

/**
 * Because it is serializable, both properties must have serializers.
 */
@Serializable
data class NewTrackerReminderEvent(val tracker: String, val repeat: RepeatSerializable): UserEvent()
