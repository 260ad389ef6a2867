/*
 * Outcome of setting a habit slot: blocked until a comment is deleted, or success with an optional
 * tracker.
 */
package operation.habit

import entity.Tracker

sealed class SetHabitRecordSlotStateResult {
    object NeedDeleteCommentFirst: SetHabitRecordSlotStateResult()
    data class Success(val suggestToAddRecordOfTracker: Tracker?): SetHabitRecordSlotStateResult()
}
