/*
 * Places calendar sessions into one block of a given day, copying some as new scheduled items and
 * moving others by updating their existing data. run loads the day's structure, turns it into UI
 * form and finds the segment whose range equals the requested one. It then builds both lists with
 * that segment index, concatenates them with the copies first and saves each resulting item
 * through SaveScheduledItem. Both lists use the same date, blockInfo and index, so copied and
 * moved sessions end up with identical block placement.
 */
package operation.planning

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.completable.Completable
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.map
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.asCompletable
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.flatMapCompletable
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.zip

import entity.ScheduledItem
import org.welvitra.diary.appcore.entity.support.update
import entity.entityData.ScheduledItemData
import entity.support.TimeOfDayRange
import entity.support.dateScheduler.SchedulingDate
import entity.support.duplicateForNewEntity
import entity.support.toItem
import entity.support.ui.toUIScheduledItemCalendarSession
import entity.ui.toUI

import operation.schedule.GetDayStructure
import operation.scheduledItem.FindOrderForScheduledItem
import operation.scheduler.SaveScheduledItem

import org.welvitra.diary.appcore.entity.support.ScheduledItemModel
import org.welvitra.diary.appcore.entity.support.toEntity
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.data.repository.IdGenerator
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.extensionFunction.flatMapCompletableEach
import org.welvitra.diary.core.extensionFunction.flatMapMaybeEach
import org.welvitra.diary.core.operation.Operation

import value.ScheduledItemType
import value.SchedulingSpan

/**
 * sessionsToDuplicate and sessionsToMoveIn hold scheduled item ids, and blockInfo is compared with
 * each block's info id. A null range matches only a segment whose range is also null.
 */
class DuplicateAndMoveInCalendarSessionToBlock(val sessionsToDuplicate: List<String>, val sessionsToMoveIn: List<String>, val date: DateTimeDate, val blockInfo: String, val range: TimeOfDayRange?, val repositories: Repositories): Operation {
    fun run(): Completable {
        return singleFromCoroutine { GetDayStructure(repositories).runForDate(date) }
                .flatMap { singleFromCoroutine { it.toUI(repositories) } }
                // index of the segment of the target block that matches the range, or null
                .map {
                    // If no block has this id, block is null and so is the index, so sessions are
                    // still placed with blockIndex null rather than failing.
                    val block = it.blocks.find { b ->
                        b.info.id == blockInfo
                    }

                    // Segments are compared by range equality, and the first match supplies the
                    // index.
                    block?.segments?.find { segment ->
                        segment.range == range
                    }?.index
                }
                .flatMapCompletable { index ->
                    zip(getSessionsToDuplicate(index), getSessionsToMoveIn(index)) { duplications, moveIns ->
                        duplications + moveIns
                    }.flatMapCompletable { sessions ->
                        sessions.flatMapCompletableEach {
                            // Copies and updated originals go through the same save call, and the
                            // Single's value is discarded.
                            singleFromCoroutine { SaveScheduledItem(it, repositories).run() }.asCompletable()
                        }
                    }
                }

    }

    /**
     * Ids that do not resolve to a CalendarSession produce an empty Maybe through notNull, so they
     * are not copied.
     */
    private fun getSessionsToDuplicate(index: Int?): Single<List<ScheduledItem>> {
        return sessionsToDuplicate.flatMapMaybeEach {
            singleFromCoroutine { repositories.scheduledItems.getItemCast<ScheduledItem.Planner.CalendarSession>(it) }.notNull()
                    .flatMapSingle { session ->
                        singleFromCoroutine { FindOrderForScheduledItem(date, session.timeOfDay, ScheduledItemType.Planner.CalendarSession, repositories).run() }.notNull().asSingleOfNullable().map {
                            // A fresh id is generated once per session and used both as the owner
                            // of the duplicated note and as the new entity's id, which links the
                            // two.
                            Pair(it, IdGenerator.newId())
                        }.flatMap { (order, id) ->
                            singleFromCoroutine { session.toUIScheduledItemCalendarSession(repositories, detailed = true) }.flatMap { uiSession ->
                                singleFromCoroutine { session.note.duplicateForNewEntity(id.toItem(ScheduledItemModel), repositories) }.map {
                                    // The copy is scheduled for exactly this date with a one-day
                                    // span. It keeps the original time of day but points it at the
                                    // target block and segment index, with the order found for
                                    // that slot.
                                    ScheduledItemData.duplicate(uiSession, SchedulingSpan.oneDay(), it, SchedulingDate.Date.Exact(date), date, session.timeOfDay.copy(block = blockInfo, blockIndex = index), order = order)

                                }.map { it.toEntity(id, repositories) }
                            }
                        }
                    }
        }
    }

    /**
     * Moved sessions keep their id: update rewrites the scheduling date, the date and the block
     * fields, and the result is cast back to CalendarSession.
     */
    private fun getSessionsToMoveIn(index: Int?): Single<List<ScheduledItem.Planner.CalendarSession>> {
        return sessionsToMoveIn.flatMapMaybeEach { singleFromCoroutine { repositories.scheduledItems.getItemCast<ScheduledItem.Planner.CalendarSession>(it) }.notNull().map { session ->
            session.update(repositories) {
                // The qualified this is needed because, inside the update lambda, date resolves to
                // the receiver's own field rather than the operation's target date.
                schedulingDate = SchedulingDate.Date.Exact(this@DuplicateAndMoveInCalendarSessionToBlock.date)
                this.date = this@DuplicateAndMoveInCalendarSessionToBlock.date
                timeOfDay = session.timeOfDay.copy(block = blockInfo, blockIndex = index)
            } as ScheduledItem.Planner.CalendarSession

        } }
    }
}
