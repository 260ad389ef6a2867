/*
 * The when is exhaustive over the sealed Folder variants, so any new variant needs a branch here.
 */
package entity

import value.FolderType

val Folder.type: FolderType
    get() = when (this) {
        is Folder.File -> FolderType.File
        is Folder.Note -> FolderType.Note
    }
