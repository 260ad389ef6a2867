/*
 * Suspending call that passes the database and AreaModel to GetAllUserDataForExport.queryEntities,
 * returning Area records wrapped in EntityStoringData.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Area
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

suspend fun exportAreaEntities(database: LocalDatabase): List<EntityStoringData<Area>> = GetAllUserDataForExport.queryEntities(database, AreaModel)
