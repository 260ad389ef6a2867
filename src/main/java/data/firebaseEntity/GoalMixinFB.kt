package data.firebaseEntity

import serializable.DateTimeDateSerializable
import serializable.GoalRepeatSerializable
import serializable.GoalStateSerializable
import serializable.TimeOfDayStoringDataSerializable

/**
 * Field set of the Goal Firebase record shared with the other platform's model: each date as
 * a pair (the NSDate field holds withTzMillis, the String field noTzMillis of the same value),
 * organizer maps keyed by id. GoalFB is its Android implementation.
 */
interface GoalMixinFB<T> {
    val id: String
    val dateCreatedNSDate: Long
    val dateCreatedString: Long?
    val dateLastChangedNSDate: Long
    val dateLastChangedString: Long?
    val isEncrypted: Boolean
    val schema: Int
    val title: String
    val projects: Map<String, Boolean>?
    val activities: Map<String, Boolean>?
    val labels: Map<String, Boolean>?
    val areas: Map<String, Boolean>?
    val people: Map<String, Boolean>?
    val otherOrganizers: Map<String, Boolean>?
    val places: Map<String, Boolean>?
    val swatch: String?
    val order: Double
    val state: GoalStateSerializable
    val dateStarted: DateTimeDateSerializable?
    val comment: String?
    val primaryKPIs: String?
    val otherKPIs: String?
    val dueDate: DateTimeDateSerializable?
    val fixedSchedule: TimeOfDayStoringDataSerializable?
    val repeat: GoalRepeatSerializable?
    val type: Int?
    val attachments: String?
    val autoAddExclusions: String?
    val viewConfigs: String?
}
