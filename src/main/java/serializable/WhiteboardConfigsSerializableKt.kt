/*
 * Turns a WhiteboardConfigs back into the flat record that toWhiteboardConfigs reads, writing tag
 * 0 for New and 1 for View and leaving the other variant's fields null.
 */
@file:JvmName("WhiteboardConfigsSerializableKt")

package serializable

import presentation.screen.whiteboard.WhiteboardConfigs

fun WhiteboardConfigs.toSerializable(): WhiteboardConfigsSerializable {
    return when (this) {
        is WhiteboardConfigs.New -> WhiteboardConfigsSerializable(
            type = 0,
            newItemInfo = this.newItemInfo.toSerializable()
        )
        is WhiteboardConfigs.View -> WhiteboardConfigsSerializable(
            type = 1,
            id = this.id,
            isEmbedded = this.isEmbedded
        )
    }
}
