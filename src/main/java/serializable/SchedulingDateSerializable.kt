/*
 * Converts scheduling dates to and from a flat, serializable record that carries an integer type
 * code and only the fields that variant uses. The toSerializable extension writes the code and
 * fields; toSchedulingDate reads the code and rebuilds the matching variant. Both directions take
 * their codes from the KClass intValue table, so the two stay consistent. Or dates nest their
 * alternatives as child records, converted recursively.
 */
package serializable

import entity.support.dateScheduler.SchedulingDate
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable
import utils.NonEmptyList
import kotlin.reflect.KClass

/**
 * Every field except type is optional and stays null unless its variant needs it: for example,
 * DayOfTheme sets only after and theme, so a record looks like type 1, after = some date, theme =
 * a string.
 */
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
     * Dispatches on the stored type code. A required field that is null fails with a
     * NullPointerException through the not-null assertions. Backlog alone accepts a missing
     * target. An unknown code throws IllegalArgumentException.
     */
    fun toSchedulingDate(): SchedulingDate = when (type) {
        SchedulingDate.Date.Exact::class.intValue -> SchedulingDate.Date.Exact(date!!.toDateTimeDate())
        SchedulingDate.Date.Flexible.DayOfTheme::class.intValue -> SchedulingDate.Date.Flexible.DayOfTheme(after = after!!.toDateTimeDate(), theme = theme!!)
        SchedulingDate.Date.Flexible.DayWithBlock::class.intValue -> SchedulingDate.Date.Flexible.DayWithBlock(after = after!!.toDateTimeDate(), block = block!!)
        SchedulingDate.Backlog::class.intValue -> SchedulingDate.Backlog(target = target?.toSchedulingTarget())
        SchedulingDate.Date.Flexible.DaysAfterLastStart::class.intValue -> SchedulingDate.Date.Flexible.DaysAfterLastStart(after = after!!.toDateTimeDate(), days = days!!)
        SchedulingDate.Date.Flexible.DaysAfterLastEnd::class.intValue -> SchedulingDate.Date.Flexible.DaysAfterLastEnd(after = after!!.toDateTimeDate(), days = days!!)
        SchedulingDate.Date.Flexible.DaysSinceStart::class.intValue -> SchedulingDate.Date.Flexible.DaysSinceStart(after = after!!.toDateTimeDate(), days = days!!)
        // Each child is decoded recursively and cast to SchedulingDate.Date, so a nested Backlog
        // child fails the cast. An empty list is rejected before NonEmptyList.of, which takes the
        // first element separately from the rest. For example, three children become of(first,
        // second, third).
        SchedulingDate.Date.Or::class.intValue -> SchedulingDate.Date.Or(nonOrDates!!.map { it.toSchedulingDate() as SchedulingDate.Date }.let { dates ->
            if (dates.isEmpty()) throw IllegalArgumentException("List is empty")
            NonEmptyList.of(dates.first(), *dates.drop(1).toTypedArray())
        })
        else -> throw IllegalArgumentException("SchedulingDateSerializable toSchedulingDate with type $type")
    }

}

/**
 * Inverse of toSchedulingDate. Each branch sets the type code plus exactly the fields that the
 * decoding branch for that code reads back.
 */
fun SchedulingDate.toSerializable(): SchedulingDateSerializable {
    return when (this) {
        is SchedulingDate.Date.Exact -> SchedulingDateSerializable(
                type = SchedulingDate.Date.Exact::class.intValue,
                date = date.toSerializable()
        )
        is SchedulingDate.Date.Flexible.DayOfTheme -> SchedulingDateSerializable(
                type = SchedulingDate.Date.Flexible.DayOfTheme::class.intValue,
                theme = theme,
                after = after.toSerializable()
        )
        is SchedulingDate.Date.Flexible.DayWithBlock -> SchedulingDateSerializable(
                type = SchedulingDate.Date.Flexible.DayWithBlock::class.intValue,
                block = block,
                after = after.toSerializable()
        )
        is SchedulingDate.Backlog -> SchedulingDateSerializable(
                type = SchedulingDate.Backlog::class.intValue,
                target = target?.toSerializable()
        )
        is SchedulingDate.Date.Flexible.DaysAfterLastStart -> SchedulingDateSerializable(
                type = SchedulingDate.Date.Flexible.DaysAfterLastStart::class.intValue,
                days = days,
                after = after.toSerializable()
        )
        is SchedulingDate.Date.Flexible.DaysAfterLastEnd -> SchedulingDateSerializable(
                type = SchedulingDate.Date.Flexible.DaysAfterLastEnd::class.intValue,
                days = days,
                after = after.toSerializable()
        )
        is SchedulingDate.Date.Or -> SchedulingDateSerializable(
                type = SchedulingDate.Date.Or::class.intValue,
                nonOrDates = nonOrDates.map { it.toSerializable() }
        )
        is SchedulingDate.Date.Flexible.DaysSinceStart -> SchedulingDateSerializable(
                type = SchedulingDate.Date.Flexible.DaysSinceStart::class.intValue,
                days = days,
                after = after.toSerializable()
        )
    }
}

/**
 * Uses the runtime class, so it gives the concrete variant's code.
 */
val SchedulingDate.intValue: Int
    get() = this::class.intValue

// Type codes stored in the serialized form
val <T : SchedulingDate> KClass<T>.intValue: Int
    get() = when (this) {
        // These codes are written into stored data, so renumbering one would make existing records
        // decode as a different variant. Any class not listed here throws.
        SchedulingDate.Date.Exact::class -> 0
        SchedulingDate.Date.Flexible.DayOfTheme::class -> 1
        SchedulingDate.Date.Flexible.DayWithBlock::class -> 2
        SchedulingDate.Backlog::class -> 3
        SchedulingDate.Date.Flexible.DaysAfterLastStart::class -> 4
        SchedulingDate.Date.Flexible.DaysAfterLastEnd::class -> 5
        SchedulingDate.Date.Or::class -> 6
        SchedulingDate.Date.Flexible.DaysSinceStart::class -> 7
        else -> throw IllegalArgumentException()
    }
