/*
 * Serializable user event carrying one starting time as a DateTimeSerializable value.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DateTimeSerializable

@Serializable
data class TimerChangeStartingTimeEvent(val startingTime: DateTimeSerializable) : UserEvent()
