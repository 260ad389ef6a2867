package serializable

import entity.support.objective.KPIAutoFill
import kotlin.reflect.KClass

/**
 * Each variant fills only the field it owns.
 */
fun KPIAutoFill.toSerializable() = when(this) {
    is KPIAutoFill.HabitCompletion -> KPIAutoFillSerializable(KPIAutoFill.HabitCompletion::class.intValue, habit = habit)
    is KPIAutoFill.TrackingRecord -> KPIAutoFillSerializable(KPIAutoFill.TrackingRecord::class.intValue, tracker = tracker)
    is KPIAutoFill.CalendarSession -> KPIAutoFillSerializable(KPIAutoFill.CalendarSession::class.intValue, organizers = organizers.map { it.toSerializable() })
    is KPIAutoFill.Entry -> KPIAutoFillSerializable(KPIAutoFill.Entry::class.intValue, organizers = organizers.map { it.toSerializable() })
}

val KPIAutoFill.intValue: Int
    get() = this::class.intValue

/**
 * These codes are the stored type tags; renumbering or reusing one changes how saved data reads
 * back. Unlisted classes throw IllegalArgumentException.
 */
val <T : KPIAutoFill> KClass<T>.intValue: Int
    get() = when(this) {
        KPIAutoFill.HabitCompletion::class -> 0
        KPIAutoFill.TrackingRecord::class -> 1
        KPIAutoFill.CalendarSession::class -> 2
        KPIAutoFill.Entry::class -> 3
        else -> throw IllegalArgumentException()
    }
