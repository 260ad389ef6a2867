package org.welvitra.diary.appcore.entity.support

import data.repository.QuerySpec
import entity.Entity
import entity.EntityStoringData
import org.welvitra.diary.core.data.LocalDatabase

/**
 * Every stored entity of the model, as the user-data export reads them (the same query as
 * getAllUserDataForExport). The per-model export helpers call it in these four forms.
 */
@Suppress("UNCHECKED_CAST")
suspend fun <T : Entity> LocalDatabase._getAllUserDataForExport(model: EntityModel<T>): List<EntityStoringData<T>> =
        query(QuerySpec.allItems(), model) as List<EntityStoringData<T>>

suspend fun <T : Entity> LocalDatabase.loadEntities(model: EntityModel<T>): List<EntityStoringData<T>> =
        _getAllUserDataForExport(model)

suspend fun <T : Entity> getAllEntitiesForExport(database: LocalDatabase, model: EntityModel<T>): List<EntityStoringData<T>> =
        database._getAllUserDataForExport(model)

object GetAllUserDataForExport {
    suspend fun <T : Entity> queryEntities(database: LocalDatabase, model: EntityModel<T>): List<EntityStoringData<T>> =
            database._getAllUserDataForExport(model)
}
