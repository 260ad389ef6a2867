/*
 * Suspends while loading stored Feel entities from LocalDatabase, passing FeelModel to the shared
 * loadEntities helper.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Feel
import org.welvitra.diary.core.data.LocalDatabase

suspend fun LocalDatabase.exportFeelEntities(): List<EntityStoringData<Feel>> =
    loadEntities(FeelModel)
