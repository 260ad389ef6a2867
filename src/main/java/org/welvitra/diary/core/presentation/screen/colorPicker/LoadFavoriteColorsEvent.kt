/*
 * A single shared picker event instance that carries no data.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

object LoadFavoriteColorsEvent : ColorPickerEvent()
