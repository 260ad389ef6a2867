/*
 * Serializable value holding a single file path as a string.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDFile(val path: String)
