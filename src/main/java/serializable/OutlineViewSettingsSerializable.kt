/*
 * Holds outline view settings in a JSON-serializable form and rebuilds OutlineViewSettings from
 * it. Node ids used as map keys are stored as their own JSON text, because map keys here are
 * strings, and they are parsed back on conversion.
 */
package serializable

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import value.OutlineViewSettings
import value.UIOutlineNodeId

@Serializable
data class OutlineViewSettingsSerializable(
  /** stringified node id (of a Node) to the focused node id */
  val focusedPaths: Map<String, UIOutlineNodeIdSerializable> = mapOf(),
  val fadedNodes: Map<String, Boolean> = mapOf(),
  val expandedNodes: List<UIOutlineNodeIdSerializable> = listOf()
) {
  fun stringify() = JSON.stringify(serializer(), this)
  fun toOutlineViewSettings(): OutlineViewSettings {
    // Each focusedPaths key must decode to a Node id; any other kind makes the cast throw
    // ClassCastException.
    return OutlineViewSettings(
      focusedPaths = focusedPaths.mapKeys { parse(UIOutlineNodeIdSerializable.serializer(), it.key).toUIOutlineNodeId() as UIOutlineNodeId.Node }.mapValues { it.value.toUIOutlineNodeId() },
      fadedNodes = fadedNodes.mapKeys { parse(UIOutlineNodeIdSerializable.serializer(), it.key).toUIOutlineNodeId() },
      expandedNodes = expandedNodes.map { it.toUIOutlineNodeId() }
    )
  }
}
