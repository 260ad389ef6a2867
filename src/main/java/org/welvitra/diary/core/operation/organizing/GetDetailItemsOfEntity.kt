/*
 * Resolves the references in an entity's detailItems into DetailItem objects through repository
 * lookups.
 */
package org.welvitra.diary.core.operation.organizing

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.getItemBlocking
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.Entity
import org.welvitra.diary.core.operation.Operation

class GetDetailItemsOfEntity(val entity: Entity, val repositories: Repositories) : Operation {
    fun run(): List<DetailItem> {
        // Each lookup blocks the calling thread. References that return null are dropped, and the
        // remaining items keep the order of detailItems.
        return entity.detailItems.mapNotNull { repositories.getItemBlocking(it) }
    }
}
