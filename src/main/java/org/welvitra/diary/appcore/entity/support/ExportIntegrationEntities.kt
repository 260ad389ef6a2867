/*
 * Suspends while loading stored Integration entities from LocalDatabase, passing IntegrationModel
 * to the shared loadEntities helper.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Integration
import org.welvitra.diary.core.data.LocalDatabase

suspend fun LocalDatabase.exportIntegrationEntities(): List<EntityStoringData<Integration>> =
    loadEntities(IntegrationModel)
