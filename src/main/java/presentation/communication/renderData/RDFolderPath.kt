/*
 * Serializable folder path held as an ordered list of segment strings.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDFolderPath(val segments: List<String>)
