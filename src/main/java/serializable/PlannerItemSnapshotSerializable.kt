package serializable

import entity.support.objective.PlannerItemSnapshot
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import kotlinx.serialization.Serializable

/**
 * One flat shape for every planner item kind. Fields that only some kinds use are nullable with
 * null defaults, and type says which kind the rest belong to.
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
     * Encodes with the generated serializer through the shared JSON component.
     */
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * A type code that matches no branch throws IllegalArgumentException.
     */
    fun toPlannerItemSnapshot(): PlannerItemSnapshot {
        // Each branch asserts with !! the fields its kind needs, so a payload missing one throws
        // NullPointerException instead of building a partial snapshot. Swatch stays optional for
        // every kind.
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
            // Unlike the other kinds, a regular reminder accepts a null state.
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
            // Habit records read slots and ignore organizers, subtasks, timeSpent and content.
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
            // Beyond the shared fields, a pinned item reads only content. State is ignored here.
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
