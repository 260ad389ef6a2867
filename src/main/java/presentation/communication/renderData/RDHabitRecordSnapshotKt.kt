/*
 * Copies a habit record snapshot field by field into render data, converting only the date; other
 * values pass through unchanged.
 */
package presentation.communication.renderData

import entity.support.snapshot.HabitRecordSnapshot

fun HabitRecordSnapshot.toRD(): RDHabitRecordSnapshot {
    return RDHabitRecordSnapshot(
        record = record,
        date = date.toRD(),
        completions = completions,
        completionsGoal = completionsGoal,
        isSuccess = isSuccess
    )
}
