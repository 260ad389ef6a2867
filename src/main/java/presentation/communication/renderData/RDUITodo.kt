/*
 * Bundles an RDItem with its title, reminders, optional time-of-day bounds and two flags as a
 * serializable RDUIEntity.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * The kotlinx plugin builds the serializer from these properties, so renaming one changes its
 * serialized name.
 */
@Serializable
data class RDUITodo(
    override val entity: RDItem,
    override val displayingTitle: String,
    val reminders: List<RDTodoReminder>,
    val timeOfDayFrom: RDLocalTime?,
    val timeOfDayTo: RDLocalTime?,
    val isOneTimeTodo: Boolean,
    val isToWrite: Boolean,
) : RDUIEntity()
