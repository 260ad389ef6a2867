/*
 * Mirrors an SEDocument in serializable form so its nodes can be written to JSON text and rebuilt
 * in their original order.
 */
package serializable

import component.textBody.superEditor.SEDocument
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class SEDocumentSerializable(
  val nodes: List<SENodeSerializable>
) {
  fun stringify(): String {
    return JSON.stringify(serializer(), this)
  }

  /**
   * Converts each node back with toSENode, keeping list order.
   */
  fun toSEDocument(): SEDocument {
    return SEDocument(nodes.map { it.toSENode() })
  }
}
