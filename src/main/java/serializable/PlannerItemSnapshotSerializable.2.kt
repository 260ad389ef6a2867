package serializable

import entity.support.objective.PlannerItemSnapshot
import kotlin.reflect.KClass

/**
 * Flattens every snapshot subtype into one record, with the type code choosing the variant. Fields
 * a variant does not pass keep the constructor defaults.
 */
fun PlannerItemSnapshot.toSerializable(): PlannerItemSnapshotSerializable {
    return when (this) {
        is PlannerItemSnapshot.Reminder.Regular -> {
            // isOnGoogleCalendar is passed by name because the timeSpent position is skipped here.
            // Only sessions carry time spent.
            PlannerItemSnapshotSerializable(
                    PlannerItemSnapshot.Reminder.Regular::class.intValue,
                    id,
                    title,
                    order,
                    swatch?.toSerializable(),
                    date.toSerializable(),
                    timeOfDay.toSerializable(),
                    state?.toSerializable(),
                    organizers.map { it.toSerializable() },
                    subtasks.map { it.toSerializable() },
                    isOnGoogleCalendar = isOnGoogleCalendar
            )
        }
        is PlannerItemSnapshot.Reminder.HabitRecord -> {
            // Habit records pass no organizers or subtasks. Their slots go by name, and state is
            // non-null here, unlike Regular.
            PlannerItemSnapshotSerializable(
                            PlannerItemSnapshot.Reminder.HabitRecord::class.intValue,
                            id,
                            title,
                            order,
                            swatch?.toSerializable(),
                            date.toSerializable(),
                            timeOfDay.toSerializable(),
                            state.toSerializable(),
                            slots = this.slots.map { it.toSerializable() },
                    )
        }
        is PlannerItemSnapshot.CalendarSession -> {
            PlannerItemSnapshotSerializable(
                    PlannerItemSnapshot.CalendarSession::class.intValue,
                    id,
                    title,
                    order,
                    swatch?.toSerializable(),
                    date.toSerializable(),
                    timeOfDay.toSerializable(),
                    state.toSerializable(),
                    organizers.map { it.toSerializable() },
                    subtasks.map { it.toSerializable() },
                    timeSpent.toSerializable(),
                    isOnGoogleCalendar
            )
        }
        is PlannerItemSnapshot.PinnedItem -> {
            // Pinned items carry no state and no organizers. Content goes by name.
            PlannerItemSnapshotSerializable(
                    PlannerItemSnapshot.PinnedItem::class.intValue,
                    id,
                    title,
                    order,
                    swatch?.toSerializable(),
                    date.toSerializable(),
                    timeOfDay.toSerializable(),
                    content = this.content.toSerializable()
            )
        }
    }
}

/**
 * Uses the runtime subclass, so it gives the same code toSerializable writes.
 */
val PlannerItemSnapshot.intValue: Int
    get() = this::class.intValue

// Type code written to the serialized form
val <T : PlannerItemSnapshot> KClass<T>.intValue: Int
    get() = when (this) {
        // These codes are persisted, so renumbering changes what stored data decodes to. Code 2 is
        // not assigned here. Any unlisted subclass throws IllegalArgumentException.
        PlannerItemSnapshot.CalendarSession::class -> 0
        PlannerItemSnapshot.Reminder.Regular::class -> 1
        PlannerItemSnapshot.Reminder.HabitRecord::class -> 3
        PlannerItemSnapshot.PinnedItem::class -> 4
        else -> throw IllegalArgumentException()
    }
