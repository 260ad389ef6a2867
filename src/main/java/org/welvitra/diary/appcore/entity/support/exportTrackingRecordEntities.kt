/*
 * Suspending call that passes the database and TrackingRecordModel to
 * GetAllUserDataForExport.queryEntities, returning TrackingRecord records wrapped in
 * EntityStoringData for export.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.TrackingRecord
import org.welvitra.diary.core.data.LocalDatabase

suspend fun exportTrackingRecordEntities(database: LocalDatabase): List<EntityStoringData<TrackingRecord>> = GetAllUserDataForExport.queryEntities(database, TrackingRecordModel)
