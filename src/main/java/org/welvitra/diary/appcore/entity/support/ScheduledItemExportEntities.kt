/*
 * Suspends while the shared getAllEntitiesForExport helper, given ScheduledItemModel, returns the
 * scheduled item records wrapped for export.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.ScheduledItem
import org.welvitra.diary.core.data.LocalDatabase

suspend fun scheduledItemExportEntities(database: LocalDatabase): List<EntityStoringData<ScheduledItem>> =
    getAllEntitiesForExport(database, ScheduledItemModel)
