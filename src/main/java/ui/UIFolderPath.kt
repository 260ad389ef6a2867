/*
 * Folder path for display; construction rejects an empty folder list.
 */
package ui

import entity.Folder
import entity.support.UIItem

data class UIFolderPath(
        val folders: List<UIItem<Folder>>
) {
    init {
        require(folders.isNotEmpty())
    }
}
