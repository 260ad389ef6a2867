/*
 * Passes LabelModel to the database export query; the out projection lets the results hold Label
 * subtypes.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Label
import org.welvitra.diary.core.data.LocalDatabase

suspend fun labelEntities(db: LocalDatabase): List<EntityStoringData<out Label>> {
    return db._getAllUserDataForExport(LabelModel)
}
