/*
 * A colour picker list item: either a colour Int or the NewColorButton marker.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

sealed class ColorItem {
    data class Color(val color: Int): ColorItem()
    object NewColorButton: ColorItem()
}
