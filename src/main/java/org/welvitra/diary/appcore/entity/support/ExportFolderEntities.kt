/*
 * Loads stored Folder entities through loadEntities with FolderModel; the out projection lets each
 * element hold a Folder subtype.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Folder
import org.welvitra.diary.core.data.LocalDatabase

suspend fun LocalDatabase.exportFolderEntities(): List<EntityStoringData<out Folder>> =
    loadEntities(FolderModel)
