/*
 * Pinpoints one node inside a body item of an entity item.
 */
package value

import entity.Entity
import entity.support.Item

data class SENodeLocation(
    val entity: Item<Entity>,
    val bodyItemId: String,
    val nodeId: String,
)
