/*
 * Mirrors a tracker slider stop as render data, copying its id, order and label unchanged.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.SliderStop

data class RDSliderStop(
    val id: String,
    val order: Double,
    val label: String
)

fun SliderStop.toRD() = RDSliderStop(
    id, order, label
)
