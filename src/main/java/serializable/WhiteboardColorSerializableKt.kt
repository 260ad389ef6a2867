/*
 * Maps a WhiteboardColor to its serializable form, keeping the mode and base hex.
 */
@file:JvmName("WhiteboardColorSerializableKt")

package serializable

import entity.support.whiteboard.WhiteboardColor

fun WhiteboardColor.toSerializable(): WhiteboardColorSerializable =
    WhiteboardColorSerializable(mode, base.hexValue)
