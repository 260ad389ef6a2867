/*
 * Flattens a HabitRecord into HabitRecordOB for storage in an ObjectBox BoxStore, the reverse of
 * HabitRecordOB.toEntity. Each date is written as both with-tz and no-tz millis, and the consume
 * date is also written as an ISO string.
 */
package org.welvitra.diary.appcore.entity.habit

import app.ixbetro.ixbetro.data.objectBox.findLongId
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

fun HabitRecord.toOB(boxStore: BoxStore, needCheckSync: Boolean): HabitRecordOB {
    // The slots are encoded by joining each intValue with no separator, so values 1, 0 and 2
    // become "102". Decoding reads one character per slot, so the round trip holds only while
    // every intValue is a single digit. success comes from isSuccess() rather than from the
    // constructor default.
    return HabitRecordOB(
            longId = boxStore.findLongId(this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = metaData.schema,
            title = title,
            encryption = metaData.encryption,
            dateConsume = dateConsume.withTzMillis,
            dateConsumeNoTz = dateConsume.noTzMillis,
            dateConsumeChar = dateConsume.stringISO,
            slotsGoal = slotsGoal,
            success = isSuccess(),
            slots = slots.map { it.intValue.toString() }.joinElements(""),
            outOfFixedSchedule = outOfFixedSchedule,
            habits = habit
    )
}
