/*
 * Builds the scheduler export list by passing the database and SchedulerModel to the shared
 * getAllEntitiesForExport helper.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Scheduler
import org.welvitra.diary.core.data.LocalDatabase

suspend fun schedulerExportEntities(database: LocalDatabase): List<EntityStoringData<Scheduler>> =
    getAllEntitiesForExport(database, SchedulerModel)
