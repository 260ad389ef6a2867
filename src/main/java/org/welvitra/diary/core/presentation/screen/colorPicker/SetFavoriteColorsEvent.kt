/*
 * Serializable color-picker event that carries a list of favorite colors.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import kotlinx.serialization.Serializable
import serializable.ColorSerializable

@Serializable
data class SetFavoriteColorsEvent(val colors: List<ColorSerializable>): ColorPickerEvent()
