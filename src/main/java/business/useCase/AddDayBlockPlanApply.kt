/*
 * Adds the plan's block to the day structure, applies that structure to the plan's single date,
 * and then puts calendar sessions into that date and block before emitting the given DayBlockInfo
 * unchanged. Sessions listed for duplication become new items built from copied data, while
 * sessions listed for moving keep their item and have their fields rewritten. Each resulting item
 * is saved through SaveScheduledDateItem. The steps run strictly in order: structure first, then
 * sessions, then the value.
 */
package business.useCase

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.coroutinesinterop.completableFromCoroutine
import com.badoo.reaktive.completable.andThen
import com.badoo.reaktive.maybe.Maybe
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.maybe.maybeOf
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.zip

import component.factory.ScheduledDateItemFactory

import entity.DayBlockInfo
import entity.ScheduledDateItem
import entity.entityData.ScheduledDateItemData
import entity.support.DayStructure
import entity.support.dateScheduler.SchedulingDate
import entity.updateByData

import operation.dateScheduler.SaveScheduledDateItem
import operation.planning.ApplyDayStructureToDays

import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach

class AddDayBlockPlanApply(private val dayStructure: DayStructure,
                                          private val plan: PlanningUseCase.AddDayBlockPlan): (DayBlockInfo) -> Maybe<DayBlockInfo> {
    override fun invoke(dayBlockInfo: DayBlockInfo): Maybe<DayBlockInfo> {
        // plus appends the plan block at the end and distinctBy keeps the first block for each
        // info, so an existing block with the same info is kept and the plan block is dropped.
        val dayStructure = dayStructure.copy(blocks = dayStructure.blocks.plus(plan.block).distinctBy { it.info })
        // Nothing runs here; the coroutine starts only when the chain below is subscribed.
        val applyBlockToDaySingle = completableFromCoroutine { ApplyDayStructureToDays(dayStructure, listOf(plan.date), plan.repositories).run() }
        // Both sides pin the session to an exact scheduling date and a date equal to plan.date,
        // and set the time of day's info to the block's info. The two lists are joined, duplicates
        // first, and every item is then saved.
        val handleSessions = zip(
                plan.sessionsToDuplicate
                        .flatMapMaybeEach { toDuplicate ->
                            plan.repositories.scheduledDateItems.getItemCast<ScheduledDateItem.CalendarSession>(toDuplicate).map { session ->
                                ScheduledDateItemFactory.fromData(
                                        ScheduledDateItemData.duplicateCalendarSession(
                                                session,
                                                SchedulingDate.Date.Exact(plan.date),
                                                plan.date,
                                                session.timeOfDay.copy(info = plan.block.info)),
                                        null,
                                        plan.repositories.shouldEncrypt
                                )
                            }
                        },
                plan.sessionsToMoveIn
                        .flatMapMaybeEach { toMoveIn ->
                            plan.repositories.scheduledDateItems.getItemCast<ScheduledDateItem.CalendarSession>(toMoveIn).map { session ->
                                session.updateByData(plan.repositories.shouldEncrypt) {
                                    // The cast throws a ClassCastException if the receiver is not
                                    // ScheduledDateItemData.
                                    val data = this as ScheduledDateItemData
                                    data.schedulingDate = SchedulingDate.Date.Exact(plan.date)
                                    data.date = plan.date
                                    data.timeOfDay = session.timeOfDay.copy(info = plan.block.info)
                                }
                            }
                        },
                {duplications, moving -> duplications + moving}
        )
                .flatMapCompletable { it.flatMapCompletableEach { SaveScheduledDateItem(it, plan.repositories).run().asCompletable() } }

        // Because andThen chains the steps, sessions are saved only after the structure is
        // applied, and any error ends the chain without emitting dayBlockInfo.
        return applyBlockToDaySingle
                .andThen(handleSessions)
                .andThen(maybeOf(dayBlockInfo))
    }
}
