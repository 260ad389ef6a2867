/*
 * Display form of a Folder that holds its organizers as valid UI items, its resolved path and an
 * optional parent path; the folder's title is passed to UIEntity.
 */
package entity.support.ui

import entity.Folder
import entity.Organizer
import entity.support.UIItem
import ui.UIFolderPath

sealed class UIFolder(
    override val entity: Folder,
    open val organizers: List<UIItem.Valid<Organizer>>,
    open val path: UIFolderPath,
    open val parent: UIFolderPath?
) : UIEntity<Folder>(entity, entity.title) {
    /**
     * Each variant narrows entity to the matching Folder subtype and keeps the shared fields.
     */
    data class File(override val entity: Folder.File, override val organizers: List<UIItem.Valid<Organizer>>, override val path: UIFolderPath, override val parent: UIFolderPath?) : UIFolder(entity, organizers, path, parent)
    data class Note(override val entity: Folder.Note, override val organizers: List<UIItem.Valid<Organizer>>, override val path: UIFolderPath, override val parent: UIFolderPath?) : UIFolder(entity, organizers, path, parent)
}
