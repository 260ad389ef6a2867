/*
 * Holds a statistics value in a flat serializable form, where an integer type tag selects the
 * variant and only that variant's nullable fields are filled. stringify turns the object into a
 * JSON string, and toStatisticsValue rebuilds the domain value by matching the tag.
 */
package serializable

import business.data.statistics.StatisticsValue
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class StatisticsValueSerializable(val type: Int,
                                       val thisPeriodInt: Int? = null,
                                       val previousPeriodInt: Int? = null,
                                       val thisPeriodTimeSpan: TimeSpanSerializable? = null,
                                       val previousPeriodTimeSpan: TimeSpanSerializable? = null,
                                       val thisPeriodSuccess: Int? = null,
                                       val thisPeriodTotal: Int? = null,
                                       val previousPeriodSuccess: Int? = null,
                                       val previousPeriodTotal: Int? = null
) {
    fun stringify(): String {
        // serializer() is the serializer that the Serializable annotation generates for this
        // class.
        return JSON.stringify(serializer(), this)
    }

    fun toStatisticsValue(): StatisticsValue {
        // Each branch requires its variant's fields to be non-null, or !! throws
        // NullPointerException. An unmatched tag throws IllegalArgumentException.
        return when(type) {
            StatisticsValue.ItemCount::class.intValue -> StatisticsValue.ItemCount(thisPeriodInt!!, previousPeriodInt!!)
            StatisticsValue.SuccessCount::class.intValue -> StatisticsValue.SuccessCount(thisPeriodSuccess!!, thisPeriodTotal!!, previousPeriodSuccess!!, previousPeriodTotal!!)
            // Both time spans are converted through their own toTimeSpan before the domain value
            // is built.
            StatisticsValue.TimeSpan::class.intValue -> StatisticsValue.TimeSpan(thisPeriodTimeSpan!!.toTimeSpan(), previousPeriodTimeSpan!!.toTimeSpan())
            else -> throw IllegalArgumentException("StatisticsValueSerializable toStatisticsValue with type $type")
        }
    }
}
