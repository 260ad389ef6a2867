/*
 * Converts habit records between stored and entity forms. Loading checks the schema number in the
 * metadata and upgrades old slot-based records to the completions-count form.
 */
@file:JvmName("HabitRecordKt")

package data.storingEntity

import entity.HabitRecord

import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.core.data.LocalDatabase

/**
 * A missing completions value counts as 0.0. The goal is truncated to Int before the check, so 2.7
 * becomes 2.
 */
fun HabitRecordStoringData.isSuccess(): Boolean {
    return HabitRecord.isSuccess(completions ?: 0.0, goal?.toInt())
}

/**
 * Schemas 0 and 1 share the slot-based migration, and schema 2 maps fields directly. Any other
 * schema number throws IllegalArgumentException.
 */
fun HabitRecordStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): HabitRecord {
    return when (this.metaData.schema) {
        0, 1 -> {
            toSchema2(HabitRecordSchema1(
                    id = id,
                    metaData = metaData.toEntityMetaData(),
                    dateConsume = dateConsume,
                    habit = habit,
                    slots = slots,
                    outOfFixedSchedule = outOfFixedSchedule,
                    slotsGoal = slotsGoal
            ), localDatabase, encryptionShouldEncrypt)
        }
        // A null habit becomes "empty" and null completions become 0.0, so the entity always has
        // values for both.
        2 -> {
            HabitRecord(
                    id = id,
                    metaData = metaData.toEntityMetaData(),
                    dateConsume = dateConsume,
                    habit = habit ?: "empty",
                    completions = completions ?: 0.0,
                    completionsGoal = goal?.toInt()
            )
        }
        else -> throw IllegalArgumentException("habitRecord schema ${metaData.schema} is not supported")
    }
}

/**
 * The positional slots before completions are filled with empty or zero values, and
 * completionsGoal is widened to Double.
 */
fun HabitRecord.toStoringData(): HabitRecordStoringData {
    return HabitRecordStoringData(
            id,
            metaData.toStoringEntityMetaData(HabitRecordModel),
            "",
            dateConsume,
            habit,
            emptyList(),
            0,
            false,
            completions,
            completionsGoal?.toDouble()
    )
}

/**
 * Metadata is migrated first, using the encryption flag.
 */
private fun toSchema2(schema1: HabitRecordSchema1, localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): HabitRecord {
    val newSchemaMetaData = schema1.metaData.migrateToNewSchema(encryptionShouldEncrypt)

    // Completions are the number of successful slots, so three slots with two successes give 2.0.
    return HabitRecord(
            id = schema1.id,
            metaData = newSchemaMetaData,
            dateConsume = schema1.dateConsume,
            habit = schema1.habit ?: "empty",
            completions = schema1.slots.filter { it.isSuccess() }.count().toDouble(),
            completionsGoal = schema1.slotsGoal
    )
}
