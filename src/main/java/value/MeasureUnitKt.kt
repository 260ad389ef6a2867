/*
 * Converts amounts by going through the base unit: multiply by the source factor, then divide by
 * the target factor. For example, 2 km to cm gives 2000 m, then 200000 cm. The base ids of the two
 * units are not compared.
 */
package value

fun MeasureUnit.toBaseValue(value: Double) =
    when (this) {
        is MeasureUnit.Base -> value
        is MeasureUnit.Derivative -> value * factor
    }

fun MeasureUnit.convertTo(
    unit: MeasureUnit,
    value: Double
) = unit.getValueFromBaseValue(toBaseValue(value))

fun MeasureUnit.getValueFromBaseValue(
    baseValue: Double
) = when (this) {
    is MeasureUnit.Base -> baseValue
    is MeasureUnit.Derivative -> baseValue / factor
}
