package serializable

import entity.support.objective.KPIAutoFill
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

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
        return when (type) {
            // Only the field that matches the type is read, and a null there throws
            // NullPointerException.
            KPIAutoFill.HabitCompletion::class.intValue -> KPIAutoFill.HabitCompletion(habit!!)
            KPIAutoFill.TrackingRecord::class.intValue -> KPIAutoFill.TrackingRecord(tracker!!)
            // CalendarSession and Entry both read organizers, so only type tells them apart.
            KPIAutoFill.CalendarSession::class.intValue -> KPIAutoFill.CalendarSession(organizers!!.map { it.toItem() })
            KPIAutoFill.Entry::class.intValue -> KPIAutoFill.Entry(organizers!!.map { it.toItem() })
            else -> throw IllegalArgumentException("KPIAutoFillSerializable toKPIAutoFill with type $type")
        }
    }
}
