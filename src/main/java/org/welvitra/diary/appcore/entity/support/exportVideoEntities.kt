/*
 * Suspending call that passes the database and VideoModel to
 * GetAllUserDataForExport.queryEntities, returning Video records wrapped in EntityStoringData.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Video
import org.welvitra.diary.core.data.LocalDatabase

suspend fun exportVideoEntities(database: LocalDatabase): List<EntityStoringData<Video>> = GetAllUserDataForExport.queryEntities(database, VideoModel)
