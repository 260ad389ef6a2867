/*
 * Suspends while loading stored HabitRecord entities from LocalDatabase, passing HabitRecordModel
 * to the shared loadEntities helper.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.HabitRecord
import org.welvitra.diary.core.data.LocalDatabase

suspend fun LocalDatabase.exportHabitRecordEntities(): List<EntityStoringData<HabitRecord>> =
    loadEntities(HabitRecordModel)
