package org.welvitra.diary.core.presentation.communication.renderData

/**
 * Each className equals its subtype's simple name; renaming a subtype means changing both.
 */
sealed class RDYAxisValue(val className: String) {
    data class Integer(val value: Int): RDYAxisValue(className = "Integer")
    data class DoubleValue(val value: Double): RDYAxisValue(className = "DoubleValue")
    data class Stop(val index: Int): RDYAxisValue(className = "Stop")
    data class Bool(val value: Boolean): RDYAxisValue(className = "Bool")
    data class Percent(val value: RDPercentage): RDYAxisValue(className = "Percent")
}
