/*
 * Serializable UserEvent subtype carrying a theme string plus an optional, nullable
 * DayThemeInfoDataSerializable payload.
 */
package org.welvitra.diary.core.presentation.screen.user

import kotlinx.serialization.Serializable
import serializable.DayThemeInfoDataSerializable

@Serializable
data class NewSchedulerForDayThemeAndStartEditingEvent(val theme: String, val alsoSaveData: DayThemeInfoDataSerializable?): UserEvent()
