/*
 * Serializable settings event carrying a nullable ColorSerializable as the default entry color.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable
import serializable.ColorSerializable

@Serializable
data class SetDefaultEntryColorEvent(val color: ColorSerializable?): SettingsEvent()
