/*
 * Converts habit records between the storing form and the Firebase record. toHabitRecordFB stores
 * the consume date as a pair of with-tz and no-tz millis, the linked habit through toFBMap, and
 * the slot states as a string of their intValues. toStoringData reverses each step: it prefers
 * dateConsumeString over dateConsumeNSDate and takes the first habit key. Only title passes
 * through the encryptor and decryptor, and slotsGoal, outOfFixedSchedule, completions and goal are
 * copied unchanged.
 */
package data.firebaseEntity

import data.storingEntity.HabitRecordStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import utils.toFBMap
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import entity.HabitRecord
import org.welvitra.diary.appcore.entity.habit.SlotState
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeDateWithTz

/**
 * The reader takes habit's first key as the habit id, so a null or empty map reads back as a null
 * habit and any further keys are ignored.
 */
@Serializable
data class HabitRecordFB(
    override val id: String,
    override val dateCreatedNSDate: Long,
    override val dateCreatedString: Long?,
    override val dateLastChangedNSDate: Long,
    override val dateLastChangedString: Long?,
    override val isEncrypted: Boolean,
    override val schema: Int,
    override var title: String,
    override var dateConsumeString: Long?,
    override var dateConsumeNSDate: Long,

    override var habit: Map<String, Boolean>?,
    override var slots: String,

    override var slotsGoal: Int,

    override val outOfFixedSchedule: Boolean,
    override var completions: Double?,
    override var goal: Double?
): HabitRecordMixinFB, EntityFB<HabitRecord> {
    @Transient
    override val modelType: String = "habitRecords"

    // The EntityFB date pairs are this record's NSDate (with tz) and String (no tz) fields.
    override val encryption: Boolean get() = isEncrypted
    override val dateCreated: Long get() = dateCreatedNSDate
    override val dateCreatedNoTz: Long? get() = dateCreatedString
    override val dateLastChanged: Long get() = dateLastChangedNSDate
    override val dateLastChangedNoTz: Long? get() = dateLastChangedString

    // Each character of slots is one slot state's code, as the writer joins them.
    override fun toStoringData(decryptor: Decryptor): HabitRecordStoringData = HabitRecordStoringData(
        id = id,
        metaData = getMetaData(),
        title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
        dateConsume = dateConsumeString?.toDateTimeDateNoTz() ?: dateConsumeNSDate.toDateTimeDateWithTz(),
        habit = habit.orEmpty().keys.firstOrNull(),
        slots = slots.map { SlotState.fromIntValue(it.toString().toInt()) },
        slotsGoal = slotsGoal,
        outOfFixedSchedule = outOfFixedSchedule,
        completions = completions,
        goal = goal
    )

    /**
     * A null json falls back to JSON_NO_EXPLICIT_NULL when encoding with the generated
     * HabitRecordFB serializer.
     */
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}

/**
 * Slots round-trip only while every SlotState intValue is a single digit. For example, intValues
 * 1, 0, 2 are written as "102" and read back character by character as 1, 0, 2. A character that
 * is not a digit makes toInt throw NumberFormatException on read.
 */
fun HabitRecordStoringData.toHabitRecordFB(encryptor: Encryptor): HabitRecordFB {
    // id is passed by position and the remaining arguments by name. title is the only field handed
    // to EntityMapper.encryptIfNeeded.
    return HabitRecordFB(
        id,
        dateCreatedNSDate = metaData.dateCreated.withTzMillis,
        dateCreatedString = metaData.dateCreated.noTzMillis,
        dateLastChangedNSDate = metaData.dateLastChanged.withTzMillis,
        dateLastChangedString = metaData.dateLastChanged.noTzMillis,
        isEncrypted = metaData.encryption,
        schema = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        dateConsumeString = dateConsume.noTzMillis,
        dateConsumeNSDate = dateConsume.withTzMillis,
        habit = habit.toFBMap(),
        slots = slots.map { it.intValue.toString() }.joinElements(""),
        slotsGoal = slotsGoal,
        outOfFixedSchedule = outOfFixedSchedule,
        completions = completions,
        goal = goal
    )
}
