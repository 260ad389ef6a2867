/*
 * Converts serialized items into items typed as T, keeping their order.
 */
package serializable

import entity.Entity
import entity.support.Item

fun <T : Entity> List<ItemSerializable>.toItems(): List<Item<T>> = map { it.toItem<T>() }
