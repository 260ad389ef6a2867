/*
 * Reorder event with from/to positions; the identification lets the composer drop repeats of the
 * same move.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

data class MoveItemEvent(
        val from: Int,
        val to: Int,
        val identification: Int
): PhotoPickerEvent()
