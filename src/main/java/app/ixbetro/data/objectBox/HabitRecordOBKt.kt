/*
 * Builds a HabitRecordOB from HabitRecordStoringData, the inverse of HabitRecordOB.toStoringData.
 * Metadata and consume dates are split into with-timezone and no-timezone millis.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.HabitRecordStoringData
import data.storingEntity.isSuccess

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.withTzMillis
import org.welvitra.diary.core.extensionFunction.noTzMillis

/**
 * needCheckSync comes from the caller, not from the data. longId is looked up for this record
 * through boxStore.findLongId.
 */
fun HabitRecordStoringData.toHabitRecordOB(boxStore: BoxStore, needCheckSync: Boolean): HabitRecordOB {
    // Slot intValues are joined with an empty separator, so 1, 0 and 2 give "102". success is
    // computed by isSuccess() when the record is written.
    return HabitRecordOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        dateConsumeNoTz = dateConsume.noTzMillis,
        dateConsume = dateConsume.withTzMillis,
        habits = habit,
        slots = slots.map { it.intValue.toString() }.joinElements(""),
        success = isSuccess(),
        slotsGoal = slotsGoal,
        outOfFixedSchedule = outOfFixedSchedule,
        completions = completions,
        goal = goal
    )
}
