/*
 * Serializable singleton settings event that triggers the native import, with no payload.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable

@Serializable
object ImportFromNativeEvent : SettingsEvent()
