/*
 * Serializable render-data pairing of one mood with its valid feel items.
 */
package presentation.communication.renderData

import kotlinx.serialization.Serializable

@Serializable
data class RDUIMoodAndFeels (
  val mood: RDMood,
  val feels: List<RDUIItem.Valid>
)
