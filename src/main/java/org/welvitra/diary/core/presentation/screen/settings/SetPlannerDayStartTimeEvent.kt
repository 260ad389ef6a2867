/*
 * Serializable settings event carrying the planner day start time as a non-null
 * LocalTimeSerializable.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable
import serializable.LocalTimeSerializable

@Serializable
data class SetPlannerDayStartTimeEvent(val value: LocalTimeSerializable): SettingsEvent()
