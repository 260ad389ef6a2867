/*
 * Pairs a record entity with its habit entity, per-slot states, slot goal and comments, tagged
 * "RDUIHabitRecord".
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUIHabitRecord(
    override val entity: RDEntity,
    val habit: RDEntity,
    val slots: List<RDSlotState>,
    val slotsGoal: Int,
    val comments: List<RDUIComment>
)   : RDUIEntity("RDUIHabitRecord", entity)
