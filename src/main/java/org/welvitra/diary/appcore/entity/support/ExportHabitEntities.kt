/*
 * Suspends while loading stored Habit entities from LocalDatabase, passing HabitModel to the
 * shared loadEntities helper.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Habit
import org.welvitra.diary.core.data.LocalDatabase

suspend fun LocalDatabase.exportHabitEntities(): List<EntityStoringData<Habit>> =
    loadEntities(HabitModel)
