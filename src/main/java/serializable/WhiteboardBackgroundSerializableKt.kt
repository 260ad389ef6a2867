/*
 * Converts a background into its flat record, copying the background's own intValue and only the
 * spacing field that its kind uses, for toWhiteboardBackground to read back.
 */
@file:JvmName("WhiteboardBackgroundSerializableKt")

package serializable

import entity.support.whiteboard.WhiteboardBackground

fun WhiteboardBackground.toSerializable(): WhiteboardBackgroundSerializable {
    // Color is stored as its hexValue text, and a null color stays null.
    return when (this) {
        is WhiteboardBackground.Plain -> WhiteboardBackgroundSerializable(
            intValue = intValue,
            color = color?.hexValue
        )
        is WhiteboardBackground.Grid -> WhiteboardBackgroundSerializable(
            intValue = intValue,
            gridSize = gridSize,
            color = color?.hexValue
        )
        is WhiteboardBackground.Dots -> WhiteboardBackgroundSerializable(
            intValue = intValue,
            dotSpacing = dotSpacing,
            color = color?.hexValue
        )
    }
}
