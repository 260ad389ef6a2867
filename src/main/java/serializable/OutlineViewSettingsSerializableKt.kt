/*
 * Turns OutlineViewSettings into its serializable form, writing each node-id map key as a JSON
 * string so toOutlineViewSettings can parse it back.
 */
@file:JvmName("OutlineViewSettingsSerializableKt")

package serializable

import value.OutlineViewSettings

fun OutlineViewSettings.toSerializable(): OutlineViewSettingsSerializable {
  return OutlineViewSettingsSerializable(
    focusedPaths = focusedPaths.mapKeys { it.key.toSerializable().stringify() }.mapValues { it.value.toSerializable() },
    fadedNodes = fadedNodes.mapKeys { it.key.toSerializable().stringify() },
    expandedNodes = expandedNodes.map { it.toSerializable() }
  )
}
