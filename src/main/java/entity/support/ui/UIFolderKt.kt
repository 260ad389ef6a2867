/*
 * Builds the display form of a Folder by resolving its organizers, path and parent through the
 * repositories, then choosing the UIFolder variant that matches the folder's subtype.
 */
package entity.support.ui

import entity.Folder
import org.welvitra.diary.core.data.Repositories
import ui.toUI

suspend fun Folder.toUIFolder(repositories: Repositories, detailed: Boolean = false): UIFolder {
    val uiOrganizers = organizers.toUIItems(repositories)
    val uiPath = path.toUI(repositories)
    val uiParent = parent?.toUI(repositories)
    
    // Both branches receive the same converted values; only the wrapper type differs.
    return when (this) {
        is Folder.File -> UIFolder.File(this, uiOrganizers, uiPath, uiParent)
        is Folder.Note -> UIFolder.Note(this, uiOrganizers, uiPath, uiParent)
    }
}
