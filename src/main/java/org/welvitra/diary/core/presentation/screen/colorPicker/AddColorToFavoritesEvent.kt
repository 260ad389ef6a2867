/*
 * Defines a serializable picker event that carries a color to add to favorites.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import kotlinx.serialization.Serializable
import serializable.ColorSerializable

@Serializable
data class AddColorToFavoritesEvent(val color: ColorSerializable) : ColorPickerEvent()
