/*
 * Turns a FolderPath into a UIFolderPath by resolving each segment to a UI item, and reads a
 * folder type back from the result.
 */
package ui

import entity.Folder
import entity.support.UIItem
import entity.support.toItem
import entity.support.toUI

import org.welvitra.diary.appcore.entity.support.FolderModel
import org.welvitra.diary.core.data.Repositories

import value.FolderPath
import value.FolderType

suspend fun FolderPath.toUI(repositories: Repositories): UIFolderPath {
    val uiPath = segments
            .map { it.toItem(FolderModel) }
            .map { it.toUI(repositories) }
    // Only valid items are type-checked; invalid ones pass through unchecked, so a path with no
    // valid folders skips the check.
    val validFolders = uiPath.filterIsInstance<UIItem.Valid<Folder>>()
    if (validFolders.isNotEmpty()) {
        require(validFolders.all { it.subTypeInt == validFolders.first().subTypeInt }) {
            "All folders in path must have the same type: $uiPath"
        }
    }
    return UIFolderPath(uiPath)
}

val UIFolderPath.extractedFolderType: FolderType?
    get() {
        // The first valid folder sets the type; with none valid, the result is null.
        return folders.filterIsInstance<UIItem.Valid<Folder>>().firstOrNull()?.subTypeInt?.let { FolderType.fromIntValue(it) }
    }
