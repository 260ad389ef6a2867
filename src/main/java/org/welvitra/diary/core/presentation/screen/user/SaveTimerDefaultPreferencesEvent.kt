/*
 * Serializable user event that holds the timer preferences to be stored as the defaults.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.TimerPreferencesSerializable

@Serializable
data class SaveTimerDefaultPreferencesEvent(val preferences: TimerPreferencesSerializable) : UserEvent()
