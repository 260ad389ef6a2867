/*
 * Converts an SEDocument to its serializable form by converting each node in order.
 */
@file:JvmName("SEDocumentSerializableKt")

package serializable

import component.textBody.superEditor.SEDocument

fun SEDocument.toSerializable(): SEDocumentSerializable {
  return SEDocumentSerializable(nodes.map { it.toSerializable() })
}
