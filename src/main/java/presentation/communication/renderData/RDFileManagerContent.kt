/*
 * Serializable pair of folder and file lists for file-manager content.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDFileManagerContent(
    val folders: List<RDUIFolder.File>,
    val files: List<RDUIJIFile>
)
