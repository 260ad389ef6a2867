/*
 * Binds Folder to EntityModel as a singleton whose getter returns schema 2 on each read.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Folder

data object FolderModel: EntityModel<Folder>() {
    override val schema: Int
        get() = 2
}
