/*
 * Converts KPIAutoFill values to and from a flat serializable record: an int code for the subclass
 * plus the one payload field that subclass uses. toSerializable picks the code and payload by
 * subclass, and toKPIAutoFill reads the code back and requires the matching field. Both directions
 * depend on the intValue mapping at the end, so its codes must stay fixed for stored records to
 * decode.
 */
package serializable

import entity.support.objective.KPIAutoFill
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlin.reflect.KClass

@Serializable
data class KPIAutoFillSerializable(
    val type: Int,
    val habit: String? = null,
    val tracker: String? = null,
    val organizers: List<ItemSerializable>? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    // type holds the int code of the KPIAutoFill subclass
    fun toKPIAutoFill(): KPIAutoFill {
        // A code outside 0 to 3 throws IllegalArgumentException. A known code whose payload is
        // null throws NullPointerException at the !! instead, for example type 1 with tracker
        // null.
        return when (type) {
            KPIAutoFill.HabitCompletion::class.intValue -> KPIAutoFill.HabitCompletion(habit!!)
            KPIAutoFill.TrackingRecord::class.intValue -> KPIAutoFill.TrackingRecord(tracker!!)
            // CalendarSession and Entry share the organizers field and differ only by code, 2 or
            // 3.
            KPIAutoFill.CalendarSession::class.intValue -> KPIAutoFill.CalendarSession(organizers!!.map { it.toItem() })
            KPIAutoFill.Entry::class.intValue -> KPIAutoFill.Entry(organizers!!.map { it.toItem() })
            else -> throw IllegalArgumentException("KPIAutoFillSerializable toKPIAutoFill with type $type")
        }
    }
}

fun KPIAutoFill.toSerializable() = when(this) {
    is KPIAutoFill.HabitCompletion -> KPIAutoFillSerializable(KPIAutoFill.HabitCompletion::class.intValue, habit = habit)
    is KPIAutoFill.TrackingRecord -> KPIAutoFillSerializable(KPIAutoFill.TrackingRecord::class.intValue, tracker = tracker)
    is KPIAutoFill.CalendarSession -> KPIAutoFillSerializable(KPIAutoFill.CalendarSession::class.intValue, organizers = organizers.map { it.toSerializable() })
    is KPIAutoFill.Entry -> KPIAutoFillSerializable(KPIAutoFill.Entry::class.intValue, organizers = organizers.map { it.toSerializable() })
}

val KPIAutoFill.intValue: Int
    get() = this::class.intValue

val <T : KPIAutoFill> KClass<T>.intValue: Int
    get() = when(this) {
        // Each of the four subclasses gets a fixed code from 0 to 3, and any other class throws.
        KPIAutoFill.HabitCompletion::class -> 0
        KPIAutoFill.TrackingRecord::class -> 1
        KPIAutoFill.CalendarSession::class -> 2
        KPIAutoFill.Entry::class -> 3
        else -> throw IllegalArgumentException()
    }
