package app.ixbetro.ixbetro.communication.renderData

/**
 * Passes the literal "RDUITodo" and the same entity to the RDUIEntity base; because entity is
 * overridden, the base's property is served by this constructor field.
 */
data class RDUITodo(
        override val entity: RDEntity,
        val photos: List<RDUIPhoto>,
        val detailItems: List<RDEntity>,
        val reminders: List<RDTodoReminder>,
        val timeOfDayFrom: RDLocalTime?,
        val timeOfDayTo: RDLocalTime?,
        val isOneTimeTodo: Boolean,
        val isToWrite: Boolean
) : RDUIEntity("RDUITodo", entity)
