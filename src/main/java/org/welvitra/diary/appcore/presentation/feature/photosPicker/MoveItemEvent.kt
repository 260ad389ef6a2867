/*
 * Requests moving an added photo from index from to index to.
 */
package org.welvitra.diary.appcore.presentation.feature.photosPicker

data class MoveItemEvent(
    val from: Int,
    val to: Int,
    val identification: Int
): PhotoPickerEvent()
