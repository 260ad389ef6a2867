/*
 * Converts planner item snapshots to and from a stored JSON record that carries a schema number.
 * Saving goes through the snapshot's serializable form and is always tagged with the current
 * schema. Loading reads that number to choose a decoding path. Schemas 1 and 2 are rebuilt here as
 * calendar sessions. Any other schema is handed to PlannerItemSnapshotSerializable for conversion.
 */
package serializable

import entity.Organizer
import entity.support.objective.PlannerItemSnapshot
import entity.support.CompletableItemState
import entity.support.snapshot.ScheduledItemSubtaskSnapshot
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

/**
 * Written into every record that toStoringDataSerializable produces; toPlannerItemSnapshot handles
 * any value other than 1 or 2 through the generic path.
 */
private const val CURRENT_SCHEMA = 3

fun PlannerItemSnapshot.toStoringDataSerializable(): PlannerItemSnapshotStoringDataSerializable {
    return this.toSerializable().let {

        // Arguments are positional, so order matters: parent and the schema-1 subtasks are always
        // null here, and the snapshot's subtasks go into subtasks2; a null id in the serializable
        // form throws at it.id!!.
        PlannerItemSnapshotStoringDataSerializable(
                CURRENT_SCHEMA,
                it.type,
                it.id!!,
                it.title,
                it.order,
                it.swatch,
                it.state,
                null,
                null,
                it.subtasks,
                it.date,
                it.timeOfDay,
                it.timeSpent,
                it.isOnGoogleCalendar,
                it.organizers,
                it.content,
                it.slots
        )
    }
}

/**
 * A record stored without a schema field decodes as schema 1, the oldest layout, because of the
 * default value.
 */
@Serializable
data class PlannerItemSnapshotStoringDataSerializable(
    val schema: Int = 1,
    val type: Int? = null,
    val id: String,
    val title: String,
    val order: Double,
    val swatch: SwatchSerializable? = null,
    val state: CompletableItemStateSerializable? = null,
    val parent: SimpleEntitySnapshotSerializable? = null,
    val subtasks: List<CompletableItemStoringDataSerializable>? = null,
    val subtasks2: List<ScheduledItemSubtaskSnapshotSerializable>? = null,
    val date: DateTimeDateSerializable,
    val timeOfDay: TimeOfDaySnapshotSerializable,
    val timeSpent: TimeSpentSerializable? = null,
    val isOnGoogleCalendar: Boolean? = null,
    val organizers: List<SimpleEntitySnapshotSerializable>? = null,
    val content: SimpleEntitySnapshotSerializable? = null,
    val slots: List<HabitRecordSlotStateSerializable>? = null

) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    /**
     * For schemas 1 and 2, state and timeSpent must be non-null and state must convert to Ended,
     * or an exception is thrown.
     */
    fun toPlannerItemSnapshot(): PlannerItemSnapshot {
        // Schemas 1 and 2 hold calendar sessions directly; other schemas go through PlannerItemSnapshotSerializable
        when(schema) {
            1, 2 -> {
                // The legacy single parent, if present, is placed before the organizers list;
                // schema 1 wraps each stored completable item with a null second argument, while
                // schema 2 reads subtasks2 instead.
                return PlannerItemSnapshot.CalendarSession(
                    id,
                    title,
                    order,
                    (swatch?.toSwatch()),
                    date.toDateTimeDate(),
                    timeOfDay.toTimeOfDaySnapshot(),
                    state!!.toCompletableItemState() as CompletableItemState.Ended,
                    listOfNotNull(parent?.toSimpleEntitySnapshot<Organizer>()) + (organizers ?: emptyList()).map { it.toSimpleEntitySnapshot<Organizer>() },
                    if(schema == 1) (subtasks ?: emptyList()).map { ScheduledItemSubtaskSnapshot.CompletableItem(it.toCompletableItem(), null) }
                    else (subtasks2 ?: emptyList()).map { it.toScheduledItemSubtaskSnapshot() },
                    timeSpent!!.toTimeSpent(),
                    isOnGoogleCalendar ?: false
                )
            }
            else -> {
                // Other schemas must have a type; parent and subtasks are not passed on, so only
                // fields written under schema 3 reach the conversion.
                return PlannerItemSnapshotSerializable(
                    type!!,
                    id,
                    title,
                    order,
                    swatch,
                    date,
                    timeOfDay,
                    state,
                    organizers,
                    subtasks2,
                    timeSpent,
                    isOnGoogleCalendar,
                    content,
                    slots
                ).toPlannerItemSnapshot()
            }
        }
    }
}
