/*
 * Suspends while the shared getAllEntitiesForExport helper, given StickerModel, returns the
 * sticker records wrapped for export.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Sticker
import org.welvitra.diary.core.data.LocalDatabase

suspend fun stickerExportEntities(database: LocalDatabase): List<EntityStoringData<Sticker>> =
    getAllEntitiesForExport(database, StickerModel)
