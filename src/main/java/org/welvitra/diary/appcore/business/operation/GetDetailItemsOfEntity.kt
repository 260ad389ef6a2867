/*
 * Turns an entity's detail item references into loaded items, looking up each one through the
 * repositories with a blocking call.
 */
package org.welvitra.diary.appcore.business.operation

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.operation.Operation

class GetDetailItemsOfEntity(val entity: Entity, val repositories: Repositories) : Operation {
    fun run(): List<DetailItem> {
        // The result keeps the order of entity.detailItems. Lookups that return null are dropped,
        // so the list can be shorter than the references.
        return entity.detailItems.map {
            repositories.getItemBlocking(it)
        }.filterNotNull()
    }
}
