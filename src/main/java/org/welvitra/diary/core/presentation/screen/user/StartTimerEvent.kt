/*
 * Serializable user event holding a scheduled item's identifier, optional timer preferences that
 * may be null, and whether to notify on start.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.ScheduledItemIdentifierSerializable
import serializable.TimerPreferencesSerializable

@Serializable
data class StartTimerEvent(val session: ScheduledItemIdentifierSerializable, val preferences: TimerPreferencesSerializable?, val notifyStarted: Boolean): UserEvent()
