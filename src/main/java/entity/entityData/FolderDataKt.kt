/*
 * Turns a Folder into editable FolderData, taking the creation date from its metaData.
 */
package entity.entityData

import entity.Folder
import entity.type

fun Folder.toData(): FolderData = FolderData(
        dateCreated = metaData.dateCreated,
    type = type,
    title = title,
    parent = parent,
    organizers = organizers
)
