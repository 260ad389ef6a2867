/*
 * A serializable settings event that carries the default dark entry color, which may be null.
 */
package org.welvitra.diary.core.presentation.screen.settings

import kotlinx.serialization.Serializable
import serializable.ColorSerializable

@Serializable
data class SetDefaultEntryColorDarkEvent(val color: ColorSerializable?): SettingsEvent()
