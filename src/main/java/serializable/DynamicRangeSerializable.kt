/*
 * Holds a DynamicRange in a form kotlinx.serialization can write: an integer type code plus an
 * optional day count or date. The type code comes from the KClass.intValue table, and
 * toDynamicRange reads it back with the same table. toSerializable builds this record, and
 * stringify turns it into a JSON string.
 */
package serializable

import entity.support.DynamicRange
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class DynamicRangeSerializable(
        val type: Int,
        val dayCount: Int? = null,
        val date: DateTimeDateSerializable? = null
) {
    /**
     * Encodes with the generated serializer through the shared JSON component, so every field
     * appears in the text, including null ones.
     */
    fun stringify(): String {
        return JSON.stringify(DynamicRangeSerializable.serializer(), this)
    }

    /**
     * Compares type against each subtype's code from the shared table, so each branch here must
     * match a code there; for example, type 7 with dayCount 5 becomes NextXDays(5).
     */
    fun toDynamicRange(): DynamicRange {
        return when (type) {
            // The day-count kinds need dayCount, and a record missing it throws here rather than
            // falling back to a default.
            DynamicRange.Past.LastXDays::class.intValue -> DynamicRange.Past.LastXDays(dayCount!!)
            // SinceStartingDate needs date, and a null date throws before the conversion runs.
            DynamicRange.Past.SinceStartingDate::class.intValue  -> DynamicRange.Past.SinceStartingDate(date!!.toDateTimeDate())
            DynamicRange.Past.Week.ThisWeek::class.intValue  -> DynamicRange.Past.Week.ThisWeek
            DynamicRange.Past.Week.LastWeek::class.intValue  -> DynamicRange.Past.Week.LastWeek
            DynamicRange.Past.Month.ThisMonth::class.intValue -> DynamicRange.Past.Month.ThisMonth
            DynamicRange.Past.Month.LastMonth::class.intValue -> DynamicRange.Past.Month.LastMonth
            DynamicRange.Past.Year.ThisYear::class.intValue -> DynamicRange.Past.Year.ThisYear
            DynamicRange.Past.Year.LastYear::class.intValue -> DynamicRange.Past.Year.LastYear
            DynamicRange.Future.NextXDays::class.intValue-> DynamicRange.Future.NextXDays(dayCount!!)
            DynamicRange.Future.Week.ThisWeek::class.intValue-> DynamicRange.Future.Week.ThisWeek
            DynamicRange.Future.Week.NextWeek::class.intValue-> DynamicRange.Future.Week.NextWeek
            DynamicRange.Future.Week.ThisAndNextWeek::class.intValue-> DynamicRange.Future.Week.ThisAndNextWeek
            DynamicRange.Future.Month.ThisMonth::class.intValue-> DynamicRange.Future.Month.ThisMonth
            DynamicRange.Future.Month.NextMonth::class.intValue-> DynamicRange.Future.Month.NextMonth
            DynamicRange.Future.Year.ThisYear::class.intValue-> DynamicRange.Future.Year.ThisYear
            DynamicRange.Future.Year.NextYear::class.intValue-> DynamicRange.Future.Year.NextYear
            else -> {
                // Any code outside the table, such as 16 or -1, ends here.
                throw IllegalArgumentException("DynamicRangeSerializable toDynamicRange with type $type")
            }
        }
    }
}
