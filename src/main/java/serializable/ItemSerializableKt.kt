/*
 * Converts an Item into ItemSerializable, converting its model along with it.
 */
package serializable

import entity.support.Item

fun Item<*>.toSerializable(): ItemSerializable = ItemSerializable(model.toSerializable(),id)
