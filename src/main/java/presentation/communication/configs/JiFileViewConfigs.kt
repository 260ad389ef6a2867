/*
 * Serializable data that carries a single id string and nothing else.
 */
package presentation.communication.configs

import kotlinx.serialization.Serializable

@Serializable
data class JiFileViewConfigs(val id: String)
