package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.YAxisValue

/**
 * The when has no else, so adding a YAxisValue subtype breaks compilation here until it is mapped.
 */
fun YAxisValue.toRD() = when (this) {
    is YAxisValue.Integer -> RDYAxisValue.Integer(value)
    is YAxisValue.DoubleValue -> RDYAxisValue.DoubleValue(value)
    is YAxisValue.Stop -> RDYAxisValue.Stop(index)
    is YAxisValue.Bool -> RDYAxisValue.Bool(value)
    is YAxisValue.Percent -> RDYAxisValue.Percent(value.toRD())
}
