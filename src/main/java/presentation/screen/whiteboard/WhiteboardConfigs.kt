/*
 * Describes how a whiteboard screen opens: it either creates a new item or views an existing one
 * by id.
 */
package presentation.screen.whiteboard

import org.welvitra.diary.core.data.NewItemInfo

sealed class WhiteboardConfigs {
    data class New(val newItemInfo: NewItemInfo): WhiteboardConfigs()
    data class View(val id: String, val isEmbedded: Boolean = false): WhiteboardConfigs()
}
