/*
 * Carries a habit entity together with its success counts, nullable percentage, slot goal, colour,
 * finished and pause state, schedule and detail entities, handing the tag "RDUIHabit" and the
 * entity to RDUIEntity.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUIHabit(
    override val entity: RDEntity,
    val successSectionsCount: Int,
    val percentage: Double?,
    val continuousSuccessCount: Int,
    val slotsGoal: Int,
    val color: RDColor,
    val isFinished: Boolean,
    val isPausedToday: Boolean,
    val pauseRange: RDDateTimeRange?,
    val schedule: RDHabitSchedule,
    val detailItems: List<RDEntity>
)   : RDUIEntity("RDUIHabit", entity)
