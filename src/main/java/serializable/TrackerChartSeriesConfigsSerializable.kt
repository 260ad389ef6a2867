/*
 * Holds one tracker chart series config as a flat record that the kotlinx serializer can encode
 * and decode. The integer `type` chooses which of four series kinds `toTrackerChartSeriesConfigs`
 * builds. Each kind reads only its own subset of the nullable fields and ignores the rest.
 */
package serializable

import entity.support.chart.GetValueOfRangeMethod
import entity.support.tracker.TrackerChartSeriesConfigs
import kotlinx.serialization.Serializable
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.toSwatch
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class TrackerChartSeriesConfigsSerializable(
        val type: Int,
        val id: String,
        val fields: List<String>? = null,
        val fieldsWithFactors: Map<String, Double>? = null,
        val unit: String? = null,
        val swatch: SwatchSerializable? = null,
        val getValueOfRangeMethod: GetValueOfRangeMethodSerializable? = null,
        val progressive: Boolean? = null,
        val field: String? = null,
        val choiceOption: String? = null,

        ) {
    /**
     * Encodes this record through the project's JSON component, using the generated serializer for
     * this class.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Turns the flat record back into a typed config. If a field that the chosen type requires is
     * null, the `!!` on it throws. For types 0 to 2, a null swatch is replaced with a random
     * colour, so converting the same record twice can give different colours.
     */
    fun toTrackerChartSeriesConfigs (): TrackerChartSeriesConfigs {
        return when (type) {
            0 -> {
                // Type 0 needs `fieldsWithFactors` and `unit`. The `as ...?` cast runs before
                // `?:`, so a null method falls back to Latest, while a method of another kind
                // throws ClassCastException.
                TrackerChartSeriesConfigs.Quantitative.Quantity(
                        id = id,
                        swatch = swatch?.toSwatch() ?: Color.random().toSwatch(),
                        getValueOfRangeMethod = getValueOfRangeMethod?.toGetValueOfRangeMethod() as GetValueOfRangeMethod.Quantitative.Quantity? ?: GetValueOfRangeMethod.Quantitative.Quantity.Latest,
                        fieldsWithFactors = fieldsWithFactors!!,
                        unit = unit!!,
                        progressive = progressive ?: false
                )
            }
            // Type 1 needs only `fields`. Its method defaults to Average.
            1 -> {
                TrackerChartSeriesConfigs.Quantitative.Selection(
                        id = id,
                        fields = fields!!,
                        swatch = swatch?.toSwatch() ?: Color.random().toSwatch(),
                        getValueOfRangeMethod = getValueOfRangeMethod?.toGetValueOfRangeMethod() as GetValueOfRangeMethod.Quantitative.Selection? ?: GetValueOfRangeMethod.Quantitative.Selection.Average
                )
            }
            // Type 2 needs `field`. Its method defaults to Enumeration.
            2 -> {
                TrackerChartSeriesConfigs.Descriptive.Field(
                        id = id,
                        swatch = swatch?.toSwatch() ?: Color.random().toSwatch(),
                        getValueOfRangeMethod = getValueOfRangeMethod?.toGetValueOfRangeMethod() as GetValueOfRangeMethod.Descriptive? ?: GetValueOfRangeMethod.Descriptive.Enumeration,
                        field = field!!
                )
            }
            // Type 3 has no defaults. A null swatch or method fails the `!!` or the non-null cast.
            3 -> {
                TrackerChartSeriesConfigs.Descriptive.ChecklistOption(
                        id = id,
                        swatch = swatch?.toSwatch()!!,
                        getValueOfRangeMethod = getValueOfRangeMethod?.toGetValueOfRangeMethod() as GetValueOfRangeMethod.Descriptive,
                        field = field!!,
                        choiceOption = choiceOption!!
                )
            }
            else -> {
                // Any other value, for example `type = 4`, is rejected here.
                throw IllegalArgumentException("TrackerChartSeriesConfigsSerializable toTrackerChartSeriesConfigs with type $type")
            }
        }
    }
}
