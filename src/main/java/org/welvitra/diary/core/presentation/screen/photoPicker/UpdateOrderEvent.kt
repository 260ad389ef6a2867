/*
 * A PhotoPickerEvent carrying a map from String keys to Double values, and as a data class it
 * compares equal by map contents.
 */
package org.welvitra.diary.core.presentation.screen.photoPicker

data class UpdateOrderEvent(val updateMap: Map<String, Double>) : PhotoPickerEvent()
