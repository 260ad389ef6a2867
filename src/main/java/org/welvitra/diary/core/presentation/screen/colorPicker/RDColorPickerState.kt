/*
 * Render-side snapshot of the picker state, with each color already converted to RDColor.
 */
package org.welvitra.diary.core.presentation.screen.colorPicker

import presentation.communication.renderData.RDColor
import presentation.communication.renderData.RDState

data class RDColorPickerState(
    val hasFile: Boolean, val favoriteColors: List<RDColor>, val colorsFromCover: List<RDColor>,
) : RDState()
