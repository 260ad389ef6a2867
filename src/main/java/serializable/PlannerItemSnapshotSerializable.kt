/*
 * Converts each PlannerItemSnapshot variant to and from one flat record that serializes to JSON.
 * The variant is stored as an integer type code, and only that variant's fields are filled in.
 * Encoding goes through the toSerializable extension, which chooses the code and the fields from
 * the runtime subtype. Decoding goes through toPlannerItemSnapshot, which switches on the stored
 * code and rebuilds the matching variant. Both directions get their codes from the KClass intValue
 * mapping, so the codes always agree.
 */
package serializable

import entity.support.objective.PlannerItemSnapshot
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable
import kotlin.reflect.KClass

/**
 * Every variant-specific field is nullable with a null default. Each variant fills only its own
 * subset, and the rest stay null in the record.
 */
@Serializable
data class PlannerItemSnapshotSerializable constructor(
        val type: Int,
        val id: String? = null,
        val title: String,
        val order: Double,
        val swatch: SwatchSerializable? = null,
        val date: DateTimeDateSerializable,
        val timeOfDay: TimeOfDaySnapshotSerializable,
        val state: CompletableItemStateSerializable? = null,
        val organizers: List<SimpleEntitySnapshotSerializable>? = null,
        val subtasks: List<ScheduledItemSubtaskSnapshotSerializable>? = null,
        val timeSpent: TimeSpentSerializable? = null,
        val isOnGoogleCalendar: Boolean? = null,
        val content: SimpleEntitySnapshotSerializable? = null,
        val slots: List<HabitRecordSlotStateSerializable>? = null
) {
    /**
     * Encodes with this class's generated kotlinx serializer through the project's JSON component.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * Each branch reads its variant's required fields with !!, so a record missing one throws
     * NullPointerException instead of producing a partial snapshot. Fields that belong to other
     * variants are ignored. For example, type 3 builds a HabitRecord that needs id, state and
     * slots, and any organizers or timeSpent in the record are dropped. An unmatched code throws
     * IllegalArgumentException.
     */
    fun toPlannerItemSnapshot(): PlannerItemSnapshot {
        return when (type) {
            PlannerItemSnapshot.CalendarSession::class.intValue -> {
                PlannerItemSnapshot.CalendarSession(
                        id = id!!,
                        title = title,
                        order = order,
                        swatch = swatch?.toSwatch(),
                        date = date.toDateTimeDate(),
                        timeOfDay = timeOfDay.toTimeOfDaySnapshot(),
                        state = state!!.toCompletableItemState(),
                        organizers = organizers!!.map { it.toSimpleEntitySnapshot() },
                        subtasks = subtasks!!.map { it.toScheduledItemSubtaskSnapshot() },
                        timeSpent = timeSpent!!.toTimeSpent(),
                        isOnGoogleCalendar = isOnGoogleCalendar!!
                )
            }
            // Unlike CalendarSession and HabitRecord, Regular accepts a missing state, which
            // becomes null. timeSpent is not read for this variant.
            PlannerItemSnapshot.Reminder.Regular::class.intValue -> {
                PlannerItemSnapshot.Reminder.Regular(
                        id = id!!,
                        title = title,
                        order = order,
                        swatch = swatch?.toSwatch(),
                        date = date.toDateTimeDate(),
                        timeOfDay = timeOfDay.toTimeOfDaySnapshot(),
                        state = state?.toCompletableItemState(),
                        organizers = organizers!!.map { it.toSimpleEntitySnapshot() },
                        subtasks = subtasks!!.map { it.toScheduledItemSubtaskSnapshot() },
                        isOnGoogleCalendar = isOnGoogleCalendar!!
                )
            }
            PlannerItemSnapshot.Reminder.HabitRecord::class.intValue -> {
                PlannerItemSnapshot.Reminder.HabitRecord(
                        id = id!!,
                        title = title,
                        order = order,
                        swatch = swatch?.toSwatch(),
                        date = date.toDateTimeDate(),
                        timeOfDay = timeOfDay.toTimeOfDaySnapshot(),
                        state = state!!.toCompletableItemState(),
                        slots = slots!!.map { it.toHabitRecordSlotState() }
                )
            }
            // Apart from the common fields, PinnedItem needs only content. state, organizers,
            // subtasks and slots are not used.
            PlannerItemSnapshot.PinnedItem::class.intValue -> {
                PlannerItemSnapshot.PinnedItem(
                        id = id!!,
                        title = title,
                        order = order,
                        swatch = swatch?.toSwatch(),
                        date = date.toDateTimeDate(),
                        timeOfDay = timeOfDay.toTimeOfDaySnapshot(),
                        content = content!!.toSimpleEntitySnapshot()
                )
            }
            else -> throw IllegalArgumentException("PlannerItemSnapshotSerializable toBlockContentSnapshot with type $type")
        }
    }
}

/**
 * The when has no else branch, so the compiler requires these four cases to cover every
 * PlannerItemSnapshot subtype. Each branch writes exactly the fields its decoding branch reads
 * with !!.
 */
fun PlannerItemSnapshot.toSerializable(): PlannerItemSnapshotSerializable {
    return when (this) {
        is PlannerItemSnapshot.Reminder.Regular -> {
            // Arguments are positional through subtasks, and isOnGoogleCalendar is passed by name.
            // This skips timeSpent, which stays null, matching the decoder that never reads it for
            // Regular.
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
            // The named slots argument skips organizers, subtasks, timeSpent, isOnGoogleCalendar
            // and content, which all default to null. state is written without ?., matching the !!
            // used on decode.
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
            // Every argument through isOnGoogleCalendar is positional, so the order must match the
            // constructor. slots and content stay null.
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
            // Only content is added to the common fields. state and the list fields default to
            // null.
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
 * Looks up the code for this instance's runtime class, so it throws for any class the mapping
 * below does not list.
 */
val PlannerItemSnapshot.intValue: Int
    get() = this::class.intValue

// Type code written to the serialized form
val <T : PlannerItemSnapshot> KClass<T>.intValue: Int
    get() = when (this) {
        // These numbers are what JSON strings carry. Changing one makes strings written with the
        // old number decode as a different variant or fail. Code 2 is not assigned to any class,
        // and any other class, such as Reminder itself, reaches the throwing else.
        PlannerItemSnapshot.CalendarSession::class -> 0
        PlannerItemSnapshot.Reminder.Regular::class -> 1
        PlannerItemSnapshot.Reminder.HabitRecord::class -> 3
        PlannerItemSnapshot.PinnedItem::class -> 4
        else -> throw IllegalArgumentException()
    }
