/*
 * Serializable choice option carrying its id, archived flag and title.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDChoiceOption(
    val id: String,
    val archived: Boolean,
    val title: String
)
