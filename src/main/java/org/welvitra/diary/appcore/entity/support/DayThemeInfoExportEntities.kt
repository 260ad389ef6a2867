/*
 * Suspends while the shared getAllEntitiesForExport helper, given DayThemeInfoModel, returns the
 * day theme info records wrapped for export.
 */
package org.welvitra.diary.appcore.entity.support

import entity.DayThemeInfo
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

suspend fun dayThemeInfoExportEntities(database: LocalDatabase): List<EntityStoringData<DayThemeInfo>> =
    getAllEntitiesForExport(database, DayThemeInfoModel)
