/*
 * Builds the goal export list by handing the database and GoalModel to getAllEntitiesForExport.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Goal
import org.welvitra.diary.core.data.LocalDatabase

suspend fun goalExportEntities(database: LocalDatabase): List<EntityStoringData<Goal>> =
    getAllEntitiesForExport(database, GoalModel)
