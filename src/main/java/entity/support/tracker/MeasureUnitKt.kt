/*
 * Converts values between units by way of the base value: convertTo multiplies by the source
 * unit's factor, then divides by the target unit's factor, so 2 hours become 120 minutes.
 */
@file:JvmName("MeasureUnitKt")

package entity.support.tracker

fun MeasureUnit.toBaseValue(value: Double): Double = when (val unit = this) {
    is MeasureUnit.Base -> value
    is MeasureUnit.Derivative -> value * unit.factor
}

fun MeasureUnit.convertTo(unit: MeasureUnit, value: Double): Double =
    unit.getValueFromBaseValue(toBaseValue(value))

fun MeasureUnit.getValueFromBaseValue(baseValue: Double): Double = when (val unit = this) {
    is MeasureUnit.Base -> baseValue
    is MeasureUnit.Derivative -> baseValue / unit.factor
}
