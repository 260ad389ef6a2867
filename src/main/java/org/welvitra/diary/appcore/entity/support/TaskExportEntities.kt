/*
 * Builds the task export list by handing the database and TaskModel to getAllEntitiesForExport.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Task
import org.welvitra.diary.core.data.LocalDatabase

suspend fun taskExportEntities(database: LocalDatabase): List<EntityStoringData<Task>> =
    getAllEntitiesForExport(database, TaskModel)
