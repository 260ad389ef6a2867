/*
 * Looks up the scheduled date item linked to a child entity id, applies a modifier to its state
 * and saves the result. The lookup yields a Maybe. A found item is rebuilt through update with the
 * repositories. It is then saved by SaveEntity inside a coroutine that is bridged into a Single.
 */
package operation.scheduledDateItem

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import component.factory.update

import entity.support.ChildEntityId
import entity.support.dateScheduler.ScheduledDateItemModifier

import operation.SaveEntity
import operation.UpdateEntityResult
import operation.dateScheduler.GetScheduledDateItemFromChildEntityId

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.operation.Operation

class ApplyModifierToScheduledDateItem(val dateItem: ChildEntityId, val modifier: ScheduledDateItemModifier, val repositories: Repositories): Operation {
    /**
     * The returned Single is cold, so nothing runs until it is subscribed. Each subscription
     * repeats the lookup and, when an item is found, the save.
     */
    fun run(): Single<UpdateEntityResult> {
        // If no scheduled date item matches dateItem, the Maybe is empty and an empty
        // UpdateEntityResult is emitted instead, so callers always get exactly one result.
        return GetScheduledDateItemFromChildEntityId(dateItem, repositories)
                .run()
                .flatMapSingle { scheduledDateItem ->
                    singleFromCoroutine { SaveEntity(scheduledDateItem.update(repositories) { ensurePersisted(scheduledDateItem.state, modifier) }, repositories).run() }
                }
                .switchIfEmpty(
                        singleOf(UpdateEntityResult())
                )
    }
}
