/*
 * Serializable render data naming a habit snapshot's collection item, with its title.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDHabitSnapshotCollectionItemRef(
    val collection: String,
    val item: String,
    val title: String
)
