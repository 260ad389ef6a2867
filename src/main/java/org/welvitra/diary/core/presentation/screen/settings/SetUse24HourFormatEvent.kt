/*
 * Serializable settings event carrying an optional Boolean for the 24-hour time format.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable

@Serializable
data class SetUse24HourFormatEvent(val value: Boolean?) : SettingsEvent()
