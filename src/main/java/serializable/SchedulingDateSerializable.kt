package serializable

import entity.support.dateScheduler.SchedulingDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable
import utils.NonEmptyList

@Serializable
data class SchedulingDateSerializable(
    val type: Int,
    val date: DateTimeDateSerializable? = null,
    val theme: String? = null,
    val block: String? = null,
    val after: DateTimeDateSerializable? = null,
    val target: SchedulingTargetSerializable? = null,
    val days: Int? = null,
    val nonOrDates: List<SchedulingDateSerializable>? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * The type code selects which optional fields are read, and each branch force-unwraps them, so
     * a missing required field throws NullPointerException.
     */
    fun toSchedulingDate(): SchedulingDate = when (type) {
        SchedulingDate.Date.Exact::class.getIntValue() -> SchedulingDate.Date.Exact(date!!.toDateTimeDate())
        // The flexible variants take their date from after, not date; only Exact reads date.
        SchedulingDate.Date.Flexible.DayOfTheme::class.getIntValue() -> SchedulingDate.Date.Flexible.DayOfTheme(date = after!!.toDateTimeDate(), themeIdString = theme!!)
        SchedulingDate.Date.Flexible.DayWithBlock::class.getIntValue() -> SchedulingDate.Date.Flexible.DayWithBlock(date = after!!.toDateTimeDate(), blockIdString = block!!)
        SchedulingDate.Backlog::class.getIntValue() -> SchedulingDate.Backlog(target = target?.toSchedulingTarget())
        SchedulingDate.Date.Flexible.DaysAfterLastStart::class.getIntValue() -> SchedulingDate.Date.Flexible.DaysAfterLastStart(after = after!!.toDateTimeDate(), afterDays = days!!)
        SchedulingDate.Date.Flexible.DaysAfterLastEnd::class.getIntValue() -> SchedulingDate.Date.Flexible.DaysAfterLastEnd(after = after!!.toDateTimeDate(), afterDays = days!!)
        SchedulingDate.Date.Flexible.DaysSinceStart::class.getIntValue() -> SchedulingDate.Date.Flexible.DaysSinceStart(since = after!!.toDateTimeDate(), afterDays = days!!)
        // Nested entries convert recursively, and any that does not decode to a
        // SchedulingDate.Date fails the cast.
        SchedulingDate.Date.Or::class.getIntValue() -> SchedulingDate.Date.Or(nonOrDates!!.map { it.toSchedulingDate() as SchedulingDate.Date }.let { dates ->
            if (dates.isEmpty()) throw IllegalArgumentException("List is empty")
            // The empty check above guarantees first() exists here.
            NonEmptyList.of(dates.first(), *dates.drop(1).toTypedArray())
        })
        else -> throw IllegalArgumentException("SchedulingDateSerializable toSchedulingDate with type $type")
    }

}
