/*
 * Holds an SENodeLocation's entity and its body item and node ids in serializable form, and
 * rebuilds the location field by field.
 */
package serializable

import kotlinx.serialization.Serializable
import value.SENodeLocation

@Serializable
data class SENodeLocationSerializable(
  val entity: ItemSerializable,
  val bodyItemId: String,
  val nodeId: String
) {
  fun toSENodeLocation(): SENodeLocation {
    return SENodeLocation(entity.toItem(), bodyItemId, nodeId)
  }
}
