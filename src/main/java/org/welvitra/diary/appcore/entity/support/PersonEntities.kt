/*
 * Suspending call that passes PersonModel to the database export query and returns its Person
 * results.
 */
package org.welvitra.diary.appcore.entity.support

import entity.EntityStoringData
import entity.Person
import org.welvitra.diary.core.data.LocalDatabase

suspend fun personEntities(db: LocalDatabase): List<EntityStoringData<Person>> {
    return db._getAllUserDataForExport(PersonModel)
}
