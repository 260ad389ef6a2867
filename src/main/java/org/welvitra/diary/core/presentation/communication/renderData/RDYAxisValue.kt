/*
 * Sealed y-axis value; each case wraps one value and passes the base a className equal to its own
 * name.
 */
package org.welvitra.diary.core.presentation.communication.renderData

import entity.support.tracker.YAxisValue

sealed class RDYAxisValue(val className: String) {
    data class Integer(val value: Int): RDYAxisValue(className = "Integer")
    data class DoubleValue(val value: Double): RDYAxisValue(className = "DoubleValue")
    data class Stop(val index: Int): RDYAxisValue(className = "Stop")
    data class Bool(val value: Boolean): RDYAxisValue(className = "Bool")
    data class Percent(val value: RDPercentage): RDYAxisValue(className = "Percent")
}

/**
 * Return type is inferred as RDYAxisValue; only Percent converts its payload, while the other
 * cases copy their value as is.
 */
fun YAxisValue.toRD() = when (this) {
    is YAxisValue.Integer -> RDYAxisValue.Integer(value)
    is YAxisValue.DoubleValue -> RDYAxisValue.DoubleValue(value)
    is YAxisValue.Stop -> RDYAxisValue.Stop(index)
    is YAxisValue.Bool -> RDYAxisValue.Bool(value)
    is YAxisValue.Percent -> RDYAxisValue.Percent(value.toRD())
}
