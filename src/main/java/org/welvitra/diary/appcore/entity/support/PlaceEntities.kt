/*
 * Suspending call that passes PlaceModel to the database export query and returns its Place
 * results.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Place
import org.welvitra.diary.core.data.LocalDatabase

suspend fun placeEntities(db: LocalDatabase): List<EntityStoringData<Place>> {
    return db._getAllUserDataForExport(PlaceModel)
}
