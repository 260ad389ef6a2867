/*
 * Color picker event that carries the position chosen among the cover colors.
 */
package org.welvitra.diary.screen.colorPicker

data class ChooseFromCoverEvent(val position: Int): ColorPickerEvent()
