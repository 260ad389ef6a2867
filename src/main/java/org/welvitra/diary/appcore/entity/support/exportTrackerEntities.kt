/*
 * Suspending call that passes the database and TrackerModel to
 * GetAllUserDataForExport.queryEntities, returning Tracker records wrapped in EntityStoringData.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Tracker
import org.welvitra.diary.core.data.LocalDatabase

suspend fun exportTrackerEntities(database: LocalDatabase): List<EntityStoringData<Tracker>> = GetAllUserDataForExport.queryEntities(database, TrackerModel)
