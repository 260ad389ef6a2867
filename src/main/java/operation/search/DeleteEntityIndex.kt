/*
 * Removes the search index entry for one item, looking it up by the id that EntityIndexFactory
 * derives from that item.
 */
package operation.search

import component.factory.EntityIndexFactory

import entity.Entity
import entity.support.Item

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class DeleteEntityIndex(val entity: Item<out Entity>, val repositories: Repositories): Operation {
    suspend fun run() {
        repositories.entityIndexes.delete(EntityIndexFactory.id(entity))
    }

}
