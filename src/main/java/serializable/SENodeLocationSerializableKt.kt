/*
 * Builds the serializable form of an SENodeLocation; only the entity is converted, and both ids
 * pass through unchanged.
 */
@file:JvmName("SENodeLocationSerializableKt")

package serializable

import value.SENodeLocation

fun SENodeLocation.toSerializable(): SENodeLocationSerializable {
  return SENodeLocationSerializable(entity.toSerializable(), bodyItemId, nodeId)
}
