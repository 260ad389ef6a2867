/*
 * Suspending call that hands the database and AidingModel to
 * GetAllUserDataForExport.queryEntities, returning Aiding records wrapped in EntityStoringData.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Aiding
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

suspend fun exportAidingEntities(database: LocalDatabase): List<EntityStoringData<Aiding>> = GetAllUserDataForExport.queryEntities(database, AidingModel)
