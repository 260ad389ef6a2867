/*
 * Stores a chart's method for getting a value over a range as an integer code and decodes it back.
 * The codes 0 to 7 must match those written by toSerializable in
 * GetValueOfRangeMethodSerializableKt.
 */
package serializable

import entity.support.chart.GetValueOfRangeMethod
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class GetValueOfRangeMethodSerializable (
        val type: Int
) {
    fun stringify () = JSON.stringify(serializer(), this)

    fun toGetValueOfRangeMethod (): GetValueOfRangeMethod {
        // Each code maps to one fixed method object, for example 4 to Selection.Average; unknown
        // codes throw with the code in the message.
        return when (type) {
            0 -> GetValueOfRangeMethod.Quantitative.Quantity.Latest
            1 -> GetValueOfRangeMethod.Quantitative.Quantity.Sum
            2 -> GetValueOfRangeMethod.Quantitative.Quantity.Average
            3 -> GetValueOfRangeMethod.Quantitative.Selection.Latest
            4 -> GetValueOfRangeMethod.Quantitative.Selection.Average
            5 -> GetValueOfRangeMethod.Quantitative.Selection.MostSelected
            6 -> GetValueOfRangeMethod.Descriptive.Latest
            7 -> GetValueOfRangeMethod.Descriptive.Enumeration
            else -> throw IllegalArgumentException("GetValueOfRangeMethodSerializable toGetValueOfRangeMethod with type $type")
        }
    }

}
