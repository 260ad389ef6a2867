/*
 * Suspending call that passes TaskInstanceModel to the database export query and returns its
 * TaskInstance results unchanged.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.TaskInstance
import org.welvitra.diary.core.data.LocalDatabase

suspend fun taskInstanceEntities(db: LocalDatabase): List<EntityStoringData<TaskInstance>> {
    return db._getAllUserDataForExport(TaskInstanceModel)
}
