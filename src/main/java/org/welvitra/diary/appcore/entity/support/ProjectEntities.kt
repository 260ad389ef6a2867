/*
 * Suspending call that passes ProjectModel to the database export query and returns its Project
 * results.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Project
import org.welvitra.diary.core.data.LocalDatabase

suspend fun projectEntities(db: LocalDatabase): List<EntityStoringData<Project>> {
    return db._getAllUserDataForExport(ProjectModel)
}
