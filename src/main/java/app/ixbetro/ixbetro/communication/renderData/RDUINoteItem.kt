/*
 * Carries a note's entity, section state, snooze flag, optional snooze end and order, and passes
 * the string "RDUINoteItem" with the entity to RDUIEntity.
 */
package app.ixbetro.ixbetro.communication.renderData

data class RDUINoteItem(
        override val entity: RDEntity,
        val state: RDTodoSectionState,
        val isSnoozing: Boolean,
        val snoozeUntil: RDDateTimeDate?,
        val order: Double
): RDUIEntity(
        "RDUINoteItem",
        entity
)
