/*
 * Re-saves one entity type's records through its Repository in batches of 3000: either every
 * record the empty OldQuerySpec returns, saved locally, or only records whose schema is below a
 * target, saved with the repository's own save. Each batch is awaited in order, and the start,
 * record count and completion time are logged.
 */
package component.sync.migration

import entity.Entity

import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.QueryBuilder
import org.welvitra.diary.core.data.repository.OldQuerySpec
import org.welvitra.diary.core.data.repository.Repository
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.extensionFunction.loge

object MigrationHelper {
    suspend fun <T: Entity> refreshLocalDatabaseForModel(model: EntityModel<out T>, repository: Repository<T>) {
        val items = repository.queryDeprecated(OldQuerySpec())
        loge { "MigrationHelper refreshLocalDatabaseForModel run: ${model.modelType} count = ${items.size}" }
        // chunked makes consecutive batches, so 7000 items give batches of 3000, 3000 and 1000,
        // while an empty result gives no batches and no save calls.
        items.chunked(3000).forEach {
            repository.saveToLocal(it, false)
        }
        loge { "MigrationHelper refreshLocalDatabaseForModel: completed for ${model.modelType} ${dateTimeNow()}" }
    }

    suspend fun <T: Entity> migrateEntitiesOfModelToSchema(toSchema: Int, repository: Repository<T>) {
        loge { "MigrationHelper migrateEntitiesOfModelToSchema run: start ${(repository.model.modelType)} - ${dateTimeNow()}" }
        val queryByCompletedSchema = QueryBuilder.schemaLessThan(toSchema)
        val data: List<T> = repository.queryDeprecated(queryByCompletedSchema)
        loge { "MigrationHelper migrateEntitiesOfModelToSchema run: items with schema less than $toSchema of ${repository.model.modelType}: ${data.size}"  }
        // Each batch's size is logged before it is saved, and the next batch starts only after
        // that save returns.
        data.chunked(3000).forEach {
            loge { "MigrationHelper migrateEntitiesOfModelToSchema run: for ${it.size} ${repository.model.modelType}" }
            repository.save(it)
        }
        loge { "MigrationHelper migrateEntitiesOfModelToSchema run: completed ${(repository.model.modelType)} - ${dateTimeNow()}" }
    }
}
