package data.firebaseEntity

import data.storingEntity.HabitRecordStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import utils.toFBMap

/**
 * Firebase-side shape of one habit record. Its date pairs follow the same withTzMillis/noTzMillis
 * split as the other entities.
 */
data class HabitRecordFB(
    override val id: String,
    override val dateCreatedNSDate: Long,
    override val dateCreatedString: Long?,
    override val dateLastChangedNSDate: Long,
    override val dateLastChangedString: Long?,
    override val isEncrypted: Boolean,
    override val schema: Int,
    override var title: String?,
    override var dateConsumeString: Long?,
    override var dateConsumeNSDate: Long,

    override var habit: Map<String, Boolean>,
    override var slots: String,

    override var slotsGoal: Int,

    override val outOfFixedSchedule: Boolean,
    override var completions: Double?,
    override var goal: Double?
): HabitRecordMixinFB

/**
 * Builds the Firebase form of a habit record. Each slot is written as the decimal text of its
 * intValue, and the results are passed to joinElements with an empty separator. habit goes through
 * toFBMap like the label maps of the other entities.
 */
fun HabitRecordStoringData.toHabitRecordFB(encryptor: Encryptor): HabitRecordFB {
    // id is passed by position, so it has to stay the first constructor parameter.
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
