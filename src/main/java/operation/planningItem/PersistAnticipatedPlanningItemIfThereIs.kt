/*
 * Creates and stores the planning item anticipated for a base scheduled session, unless one
 * already exists. The planning item id is derived from the base session's storing id, so every
 * call for the same session looks up the same id. The chain then reads that item and the named
 * date scheduler, builds the item from the scheduler's planning-item info and saves it through
 * SavePlanningItem. Any empty step ends in a null result.
 */
package operation.planningItem

import com.badoo.reaktive.maybe.filter
import com.badoo.reaktive.maybe.flatMap
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.filter
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapMaybe
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.singleOf

import component.factory.PlanningItemFactory

import entity.DateScheduler
import entity.PlanningItem
import entity.planningItemInfoOrNull
import entity.entityData.PlanningItemData
import entity.support.PlanningItemState
import entity.support.ScheduledDateItemIdentifier
import entity.support.storingId

import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation

class PersistAnticipatedPlanningItemIfThereIs(
    val baseSession: ScheduledDateItemIdentifier.Base,
    val scheduler: String,
    val repositories: Repositories
): Operation {
    fun run(): Single<PlanningItem?> {
        return singleOf(PlanningItemFactory.idFromBaseSession(baseSession.storingId))
                .flatMapMaybe { planningItemId ->
                    // only create the planning item when it is not stored yet
                    repositories.planningItems.getItem(planningItemId).asSingleOfNullable()
                            .filter {
                                // A stored item makes the chain empty here, so an existing item is
                                // never overwritten and the call yields null.
                                it == null
                            }
                            .flatMap { item ->
                                val scheduler: Maybe<DateScheduler> = repositories.dateSchedulers.getItem(this.scheduler).filter { it.planningItemInfoOrNull != null }
                                // A missing scheduler, or one without planning-item info, leaves
                                // this Maybe empty; that earlier filter keeps the non-null
                                // assertion below from throwing.
                                scheduler.flatMapSingle { scheduler ->
                                    val planningItemInfoOrNull = scheduler.planningItemInfoOrNull!!
                                    // New items start OnDue, so the save with a null timeline info
                                    // takes the branch that deletes timeline info.
                                    singleOf(PlanningItemFactory.fromData(PlanningItemData.fromDateScheduler(planningItemInfoOrNull, scheduler.id, PlanningItemState.OnDue, false), planningItemId, repositories.shouldEncrypt))
                                            .flatMap { planningItem ->
                                                SavePlanningItem(planningItem, null, repositories).run()
                                                        .map { planningItem }
                                            }
                                }

                            }
                }
                .switchIfEmpty(singleOf(null))
    }
}
