/*
 * A serializable user event that pairs a scheduled item identifier with timer preferences, which
 * may be null.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.TimerPreferencesSerializable

@Serializable
data class TimerSwitchTargetEvent(
    val session: ScheduledItemIdentifierSerializable,
    val preferences: TimerPreferencesSerializable?
): UserEvent()
