/*
 * Serializable singleton settings event that asks for an import and carries no data.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable

@Serializable
object ImportFromDayOneEvent : SettingsEvent()
