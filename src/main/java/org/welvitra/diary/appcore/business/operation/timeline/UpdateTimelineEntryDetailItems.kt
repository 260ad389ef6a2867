/*
 * Makes the stored detail items of a timeline item's entry match a given list. `run` fetches the
 * entry through `GetTimelineEntryForItem` and checks it with `needUpdate`. Only when they differ
 * does it regroup the given items by each detail model, set their ids on the entry and save it.
 * Otherwise it completes without writing.
 */
package org.welvitra.diary.appcore.business.operation.timeline

import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.flatMapCompletable
import org.welvitra.diary.appcore.entity.Entry
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.Item
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.entity.DetailItem
import org.welvitra.diary.core.entity.TimelineItem
import org.welvitra.diary.core.extensionFunction.executeCompletableWhen
import org.welvitra.diary.core.operation.Operation

class UpdateTimelineEntryDetailItems(val timelineItem: TimelineItem, detailItems: List<Item<out DetailItem>>, val repositories: Repositories) : Operation {

    /**
     * Unchecked cast that drops the out-projection, so the given items can be compared and
     * filtered as `Item<DetailItem>`.
     */
    val detailItems = detailItems as List<Item<DetailItem>>

    // The entry needs an update when its detail items differ from the given ones
    fun needUpdate(entry: Entry): Boolean {
        // The size check catches stored lists that hold more than the given ones, which
        // `containsAll` alone would accept; for example, stored [a,b,c] against given [a,b] gives
        // 3 != 2.
        return entry.detailItems.size != detailItems.size || !entry.detailItems.containsAll(detailItems)
    }

    fun run(): Completable {
        return GetTimelineEntryForItem(timelineItem, repositories).run().flatMapCompletable { entry: Entry ->
            executeCompletableWhen(needUpdate(entry)) {
                entry.apply {
                    // Every detail model is visited, so a model with no matching given items still
                    // gets `setItems` with an empty id list.
                    EntityModel.detailItems().forEach { model ->
                        val items = this@UpdateTimelineEntryDetailItems.detailItems.filter { it.model == model }
                        setItems(model, items.map { it.id })
                    }
                }
                repositories.entries.save(entry)
            }
        }
    }
}
