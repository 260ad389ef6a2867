/*
 * Event picking a cover colour by position, mapped to ChosenColorUpdated with type COVER.
 */
package org.welvitra.diary.appcore.presentation.screen.colorPicker

data class ChooseFromCoverEvent(val position: Int): ColorPickerEvent()
