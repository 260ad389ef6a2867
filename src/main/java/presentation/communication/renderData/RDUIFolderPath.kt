/*
 * Serializable render-data form of a folder path, held as an ordered list of items.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIFolderPath (
    val folders: List<RDUIItem>
)
