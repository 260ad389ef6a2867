/*
 * Suspends while the shared getAllEntitiesForExport helper, given DayBlockInfoModel, returns the
 * day block info records wrapped for export.
 */
package org.welvitra.diary.appcore.entity.support

import entity.DayBlockInfo
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

suspend fun dayBlockInfoExportEntities(database: LocalDatabase): List<EntityStoringData<DayBlockInfo>> =
    getAllEntitiesForExport(database, DayBlockInfoModel)
