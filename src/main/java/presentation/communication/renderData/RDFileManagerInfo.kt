/*
 * Serializable file-manager state whose folder path defaults to null when absent.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDFileManagerInfo(
    val folder: RDFolderPath? = null,
)
