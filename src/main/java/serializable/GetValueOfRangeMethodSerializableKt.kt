/*
 * Encodes each range method as the integer code that GetValueOfRangeMethodSerializable decodes, so
 * changing a number here needs the same change there.
 */
@file:JvmName("GetValueOfRangeMethodSerializableKt")

package serializable

import entity.support.chart.GetValueOfRangeMethod

fun GetValueOfRangeMethod.toSerializable (): GetValueOfRangeMethodSerializable {
    // The when has no else branch, so it must cover every subtype to compile; quantity methods
    // take 0 to 2, selection methods 3 to 5, and descriptive methods 6 and 7.
    return when (this) {
        is GetValueOfRangeMethod.Quantitative.Quantity.Latest -> GetValueOfRangeMethodSerializable(0)
        is GetValueOfRangeMethod.Quantitative.Quantity.Sum -> GetValueOfRangeMethodSerializable(1)
        is GetValueOfRangeMethod.Quantitative.Quantity.Average -> GetValueOfRangeMethodSerializable(2)
        is GetValueOfRangeMethod.Quantitative.Selection.Latest -> GetValueOfRangeMethodSerializable(3)
        is GetValueOfRangeMethod.Quantitative.Selection.Average -> GetValueOfRangeMethodSerializable(4)
        is GetValueOfRangeMethod.Quantitative.Selection.MostSelected -> GetValueOfRangeMethodSerializable(5)
        is GetValueOfRangeMethod.Descriptive.Latest -> GetValueOfRangeMethodSerializable(6)
        is GetValueOfRangeMethod.Descriptive.Enumeration -> GetValueOfRangeMethodSerializable(7)
    }
}
