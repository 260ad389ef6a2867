/*
 * Adds an optional folder path to entity data for FolderItem subtypes.
 */
package entity.support

import entity.FolderItem
import value.FolderPath

interface FolderItemEntityData<out T: FolderItem>: EntityData<T> {
    var folder: FolderPath?
}
