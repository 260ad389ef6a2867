/*
 * An entity that exposes an optional FolderPath for its folder.
 */
package entity

import value.FolderPath

interface FolderItem : Entity {
    val folder: FolderPath?
}
