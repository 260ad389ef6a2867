/*
 * A serializable event that removes one color from favorites, holding it as ColorSerializable.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import kotlinx.serialization.Serializable
import serializable.ColorSerializable

@Serializable
data class RemoveColorFromFavoritesEvent(val color: ColorSerializable): ColorPickerEvent()
