/*
 * Loads an entity and turns it into its data form. The caller's edit lambda changes that data in
 * place, and the model's factory rebuilds the entity under the same id before it is saved. Returns
 * null when the entity is not found.
 */
package operation.entity

import entity.Entity
import entity.support.EntityData
import entity.support.Item
import operation.SaveEntity
import org.welvitra.diary.appcore.entity.support.factory
import org.welvitra.diary.appcore.entity.support.toData
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItem
import org.welvitra.diary.core.operation.Operation

class EditEntity<T: Entity>(
        item: Item<out T>,
        val repositories: Repositories,
        val edit: (EntityData<out T>) -> Unit): Operation {

    val item = item as Item<T>

    suspend fun run(): EditEntityResult? = repositories.getItem(item)?.let { entity ->
        val factory = item.model.factory
        val data = entity.toData()
        edit(data)
        @Suppress("UNCHECKED_CAST")
        val editedEntity = factory.fromData(data, item.id, repositories.shouldEncrypt) as T
        EditEntityResult(
                edited = editedEntity,
                updateDatabaseResult = SaveEntity(editedEntity, repositories).run()
        )
    }

}
