/*
 * Loads stored TimelineRecord entities through loadEntities with TimelineRecordModel; the out
 * projection lets each element hold a TimelineRecord subtype.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.TimelineRecord
import org.welvitra.diary.core.data.LocalDatabase

suspend fun LocalDatabase.exportTimelineRecordEntities(): List<EntityStoringData<out TimelineRecord>> =
    loadEntities(TimelineRecordModel)
