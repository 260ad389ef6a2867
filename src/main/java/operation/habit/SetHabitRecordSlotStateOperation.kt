/*
 * Sets one slot of a habit record to a new state, then either saves or deletes the record. When
 * the state is Success and the habit has a connected tracker, that tracker is loaded first and
 * carried into the Success result; otherwise the result carries null. If every slot of the updated
 * record is nothing, the record is deleted. The exception is when its timeline entry has comments:
 * then NeedDeleteCommentFirst is returned and no delete is called. A record that still has any
 * slot set is saved instead.
 */
package operation.habit

import com.badoo.reaktive.single.notNull
import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.maybe.flatMapSingle
import com.badoo.reaktive.maybe.switchIfEmpty
import com.badoo.reaktive.single.Single
import com.badoo.reaktive.single.flatMap
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.singleOf

import entity.Habit
import entity.HabitRecord
import entity.Tracker
import entity.toItem

import operation.comment.GetCommentsOfTimelineEntry
import operation.timeline.GetOnTimelineInfoOfTimelineItem

import org.welvitra.diary.appcore.business.operation.habit.DeleteHabitRecord
import org.welvitra.diary.appcore.component.factory.update
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.core.data.Repositories
import org.welvitra.diary.core.extensionFunction.asSingleOfNullable
import org.welvitra.diary.core.operation.Operation

class SetHabitRecordSlotStateOperation(val record: HabitRecord, val habit: Habit, val state: SlotState, val slotIndex: Int, val repositories: Repositories) : Operation {
    fun run(): Single<SetHabitRecordSlotStateResult> {
        // singleOf(null) keeps the chain's shape the same when no tracker lookup is needed.
        return (if (state is SlotState.Success && habit.connectedTracker != null) getConnectedTracker() else singleOf(null))
                .flatMap { tracker ->
                    val gotRecord = record.update(repositories) {
                        // slotIndex must lie within slots or the assignment throws; e.g. slots
                        // [Nothing, Nothing] with index 1 and Success become [Nothing, Success].
                        val newSlots = slots.toMutableList()
                        newSlots[slotIndex] = state
                        slots = newSlots
                    }
                    if (gotRecord.isAllSlotsNothing()) {
                        // notNull turns missing timeline info into an empty Maybe, which
                        // switchIfEmpty maps to no comments, so such a record is simply deleted.
                        singleFromCoroutine { GetOnTimelineInfoOfTimelineItem(gotRecord.toItem(), repositories).run() }.notNull()
                                .flatMapSingle {
                                    singleFromCoroutine { GetCommentsOfTimelineEntry(it.timelineEntry, repositories).run() }
                                }.switchIfEmpty(singleOf(emptyList()))
                                .flatMap { commentsOfRecordEntry ->
                                    if (commentsOfRecordEntry.isEmpty()) {
                                        singleFromCoroutine { DeleteHabitRecord(gotRecord.id, repositories).run() }.map {
                                            SetHabitRecordSlotStateResult.Success(tracker)
                                        }
                                    } else {
                                        // Deletion is refused while comments still hang on the
                                        // record's timeline entry.
                                        singleOf(SetHabitRecordSlotStateResult.NeedDeleteCommentFirst)
                                    }
                                }
                    } else {
                        // At least one slot is set, so the record is kept and saved.
                        singleFromCoroutine { SaveHabitRecord(gotRecord, null, repositories).run() }.map {
                            SetHabitRecordSlotStateResult.Success(tracker)
                        }
                    }
                }
    }

    private fun getConnectedTracker(): Single<Tracker?> {
        return singleFromCoroutine { repositories.trackers.getItem(habit.connectedTracker) }.notNull().asSingleOfNullable()
    }
}
