/*
 * Converts between SnapshotRange and a flat serializable form: an integer type tag plus nullable
 * fields, where only the fields for that tag are filled. toSnapshotRange reads the tag and
 * rebuilds the matching variant. stringify writes this object as JSON through the shared JSON
 * component.
 */
package serializable

import entity.support.SnapshotRange
import entity.support.SnapshotRange.Custom
import entity.support.SnapshotRange.Month
import entity.support.SnapshotRange.Week
import entity.support.SnapshotRange.Year
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.DateTimeMonth
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SnapshotRangeSerializable(
        val type:Int,
        val weekStart: DateTimeDateSerializable? = null,
        val month: DateTimeMonthSerializable? = null,
        val year: Int? = null,
        val from: DateTimeDateSerializable? = null,
        val to: DateTimeDateSerializable? = null
){
    /**
     * The tag is matched against the same class-to-int mapping used for encoding. The fields for
     * that tag must be non-null, or !! throws NullPointerException; an unknown tag throws
     * IllegalArgumentException.
     */
    fun toSnapshotRange(): SnapshotRange = when (type) {
        Week::class.intValue -> Week(weekStart!!.toDateTimeDate())
        Month::class.intValue -> Month(month!!.toDateTimeMonth())
        Year::class.intValue -> Year(year!!)
        // Custom needs both bounds. For example, type 3 with only from set fails when to is read.
        Custom::class.intValue -> Custom(from!!.toDateTimeDate(), to!!.toDateTimeDate())
        else -> throw IllegalArgumentException("SnapshotRangeSerializable toSnapshotRange with type ${type}")
    }

    fun stringify(): String = JSON.stringify(serializer(), this)

}
