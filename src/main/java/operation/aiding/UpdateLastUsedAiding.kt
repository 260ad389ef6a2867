/*
 * Records a last-used aiding entry for each given item, stamped with the current date and time,
 * and saves all of them in one batch.
 */
package operation.aiding

import component.factory.AidingFactory

import entity.entityData.AidingData
import entity.support.Item

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.dateTimeNow
import org.welvitra.diary.core.operation.Operation

class UpdateLastUsedAiding(val items: List<Item<*>>, val repositories: Repositories) : Operation {

    suspend fun run() {
        // dateTimeNow() is called once per item, so items in a long list may get slightly
        // different timestamps.
        val usedData = items.map {
            AidingData.lastUsed(it, dateTimeNow())
        }
        // An empty items list leads to saving an empty list.
        repositories.aidings.save(usedData.map {
            AidingFactory.fromData(it, null, repositories.shouldEncrypt)
        })
    }
}
