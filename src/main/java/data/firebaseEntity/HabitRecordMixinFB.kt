package data.firebaseEntity

/**
 * Field set of the HabitRecord Firebase record shared with the other platform's model: each date as
 * a pair (the NSDate field holds withTzMillis, the String field noTzMillis of the same value),
 * organizer maps keyed by id. HabitRecordFB is its Android implementation.
 */
interface HabitRecordMixinFB {
    val id: String
    val dateCreatedNSDate: Long
    val dateCreatedString: Long?
    val dateLastChangedNSDate: Long
    val dateLastChangedString: Long?
    val isEncrypted: Boolean
    val schema: Int
    val title: String
    val dateConsumeString: Long?
    val dateConsumeNSDate: Long
    val habit: Map<String, Boolean>?
    val slots: String
    val slotsGoal: Int
    val outOfFixedSchedule: Boolean
    val completions: Double?
    val goal: Double?
}
