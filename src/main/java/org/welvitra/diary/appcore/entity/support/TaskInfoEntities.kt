/*
 * Suspending call that passes TaskInfoModel to the database export query and returns its TaskInfo
 * results.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.TaskInfo
import org.welvitra.diary.core.data.LocalDatabase

suspend fun taskInfoEntities(db: LocalDatabase): List<EntityStoringData<TaskInfo>> {
    return db._getAllUserDataForExport(TaskInfoModel)
}
