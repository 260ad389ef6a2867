/*
 * Suspending call that passes ActivityModel to the database export query and returns its Activity
 * results.
 */
package org.welvitra.diary.appcore.entity.support

import entity.Activity
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

suspend fun activityEntities(db: LocalDatabase): List<EntityStoringData<Activity>> {
    return db._getAllUserDataForExport(ActivityModel)
}
