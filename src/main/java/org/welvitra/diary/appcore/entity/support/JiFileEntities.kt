/*
 * Suspending call that passes JIFileModel to the database export query and returns its JIFile
 * results.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.JIFile
import org.welvitra.diary.core.data.LocalDatabase

suspend fun jiFileEntities(db: LocalDatabase): List<EntityStoringData<JIFile>> {
    return db._getAllUserDataForExport(JIFileModel)
}
