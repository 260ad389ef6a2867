/*
 * Builds the day item export list by passing the database and DayItemModel to
 * getAllEntitiesForExport.
 */
package org.welvitra.diary.appcore.entity.support

import entity.DayItem
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

suspend fun dayItemExportEntities(database: LocalDatabase): List<EntityStoringData<DayItem>> =
    getAllEntitiesForExport(database, DayItemModel)
