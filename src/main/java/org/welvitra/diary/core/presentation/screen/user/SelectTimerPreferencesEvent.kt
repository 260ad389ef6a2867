/*
 * Carries a user-chosen set of timer preferences as a serializable user event.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.TimerPreferencesSerializable

@Serializable
data class SelectTimerPreferencesEvent(val preferences: TimerPreferencesSerializable): UserEvent()
