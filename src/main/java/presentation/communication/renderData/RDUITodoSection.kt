package presentation.communication.renderData

import kotlinx.serialization.Serializable

/**
 * Serialized by kotlinx; renaming a property changes its encoded key.
 */
@Serializable
data class RDUITodoSection(
    override val entity: RDItem,
    override val displayingTitle: String,
    val todo: RDItem,
    val organizers: List<RDUIItem.Valid>
) : RDUIEntity()
