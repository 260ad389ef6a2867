/*
 * Converts a Percentage to its serializable form by copying base1Double.
 */
package serializable

import data.Percentage

fun Percentage.toSerializable(): PercentageSerializable {
    return PercentageSerializable(this.base1Double)
}
