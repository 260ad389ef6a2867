/*
 * Converts a whiteboard shape type into its serializable integer-code wrapper.
 */
@file:JvmName("WhiteboardShapeTypeSerializableKt")

package serializable

import entity.support.whiteboard.WhiteboardShapeType

fun WhiteboardShapeType.toSerializable() = WhiteboardShapeTypeSerializable(intValue = intValue)
