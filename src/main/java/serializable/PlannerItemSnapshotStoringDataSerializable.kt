package serializable

import entity.support.objective.PlannerItemSnapshot

/**
 * Written into every stored record alongside the data.
 */
private const val CURRENT_SCHEMA = 3

fun PlannerItemSnapshot.toStoringDataSerializable(): PlannerItemSnapshotStoringDataSerializable {
    return this.toSerializable().let {

        // id!! throws if the snapshot has no id. The two nulls are positional and are always
        // written empty.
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
