/*
 * Sealed list items: the single NewColorButton object, or a wrapped entity color.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

sealed class ColorItem {
    object NewColorButton: ColorItem()
    /**
     * The name is fully qualified because the nested class Color would otherwise shadow the entity
     * type.
     */
    data class Color(val color: org.welvitra.diary.appcore.entity.support.Color): ColorItem()
}
