/*
 * Converts SchedulingSpan values to and from a flat serializable record that holds an integer type
 * code and at most one count. toSerializable and toSchedulingSpan both use the same KClass
 * intValue codes, so the two directions must agree. For example, Weeks(3) becomes type 2 with
 * weeksCount 3, then maps back to Weeks(3).
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import value.SchedulingSpan
import kotlin.reflect.KClass

@Serializable
data class SchedulingSpanSerializable(
        val type: Int,
        val daysCount: Int? = null,
        val weeksCount: Int? = null,
        val monthsCount: Int? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Dispatches on the stored code. The !! throws if the count for that type is missing, and any
     * unknown code throws IllegalArgumentException.
     */
    fun toSchedulingSpan(): SchedulingSpan = when (type) {
        SchedulingSpan.Days::class.intValue -> SchedulingSpan.Days(daysCount!!)
        SchedulingSpan.Weeks::class.intValue -> SchedulingSpan.Weeks(weeksCount!!)
        SchedulingSpan.Months::class.intValue -> SchedulingSpan.Months(monthsCount!!)
        SchedulingSpan.UntilDone::class.intValue -> SchedulingSpan.UntilDone
        else -> throw IllegalArgumentException("SchedulingSpanSerializable toSchedulingSpan with type $type")
    }

    companion object
}

/**
 * Fills only the count matching the subclass and leaves the others null. The when has no else, so
 * these four cases must stay exhaustive.
 */
fun SchedulingSpan.toSerializable(): SchedulingSpanSerializable {
    return when(this) {
        is SchedulingSpan.Days -> SchedulingSpanSerializable(
                type = SchedulingSpan.Days::class.intValue,
                daysCount = daysCount
        )
        is SchedulingSpan.Weeks -> SchedulingSpanSerializable(
                type = SchedulingSpan.Weeks::class.intValue,
                weeksCount = weeksCount
        )
        is SchedulingSpan.Months -> SchedulingSpanSerializable(
                type = SchedulingSpan.Months::class.intValue,
                monthsCount = monthsCount
        )
        is SchedulingSpan.UntilDone -> SchedulingSpanSerializable(
                type = SchedulingSpan.UntilDone::class.intValue
        )
    }
}

val SchedulingSpan.intValue: Int
    get() = this::class.intValue

// Type codes stored in the serialized form
val <T : SchedulingSpan> KClass<T>.intValue: Int
    get() = when (this) {
        // These codes are persisted, so changing one would decode stored data as a different span.
        SchedulingSpan.Days::class -> 0
        SchedulingSpan.UntilDone::class -> 1
        SchedulingSpan.Weeks::class -> 2
        SchedulingSpan.Months::class -> 3
        else -> throw IllegalArgumentException()
    }
