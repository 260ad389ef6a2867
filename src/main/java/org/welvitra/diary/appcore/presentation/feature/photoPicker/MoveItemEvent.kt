/*
 * A reorder request whose identification lets the composer drop repeated deliveries.
 */
package org.welvitra.diary.appcore.presentation.feature.photoPicker

data class MoveItemEvent(val from: Int, val to: Int, val identification: Int) : PhotoPickerEvent()
