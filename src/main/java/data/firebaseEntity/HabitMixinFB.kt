package data.firebaseEntity

import serializable.DateTimeDateSerializable
import serializable.TimeOfDayStoringDataSerializable
import entity.Organizer
import entity.support.Item
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.component.parse
import serializable.ItemSerializable

/**
 * Field set of the Habit Firebase record shared with the other platform's model: each date as
 * a pair (the NSDate field holds withTzMillis, the String field noTzMillis of the same value),
 * organizer maps keyed by id. HabitFB is its Android implementation.
 */
interface HabitMixinFB<T> {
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
    val order: Double
    val description: String?
    val type: Int
    val daysOfWeek: String?
    val everyXDay: Int?
    val xTimesPerYPeriod: Int?
    val pps: Int?
    val pd: Int?
    val ppi: Int?
    val atLeastDay: Int?
    val startDateRoundNSDate: Long
    val startDateRoundString: Long?
    val endPolicyType: Int
    val endPolicyValue: Int?
    val endByEndDateDateNSDate: Long?
    val endByEndDateDateString: Long?
    val slots: String
    val archived: Boolean
    val state: Int
    val stateDateString: Long?
    val stateDateNSDate: Long
    val swatch: String
    val pauseFromNSDate: Long?
    val pauseFromString: Long?
    val pauseToNSDate: Long?
    val pauseToString: Long?
    val tracker: String?
    val attachments: String?
    val autoAddExclusions: String?
    val viewConfigs: String?
    val actions: String?
    val startingDate: DateTimeDateSerializable
    val dayCompletionsGoal: Double?
    val endPolicy: String?
    val unit: String?
    val dayCompletionsGoalJson: String?
    val defaultTimeOfDay: TimeOfDayStoringDataSerializable?
    val endDate: DateTimeDateSerializable?
    val endConditionJson: String?
    val futureGoalOverridesJson: String?
    val linkedCollectionsJson: String?
    val kpiInfos: String?
    val subtaskDisplayMode: Int
}

/**
 * The organizers of a record with the other platform's map names (projects, activities, labels,
 * areas, people by id; otherOrganizers keyed by their serialized item), as OrganizableFB reads its
 * own maps.
 */
internal fun organizersOfFBMaps(
    projects: Map<String, Boolean>?,
    activities: Map<String, Boolean>?,
    labels: Map<String, Boolean>?,
    areas: Map<String, Boolean>?,
    people: Map<String, Boolean>?,
    otherOrganizers: Map<String, Boolean>?
): List<Item<Organizer>> =
    activities.orEmpty().keys.map { it.toItem(ActivityModel) } +
            areas.orEmpty().keys.map { it.toItem(AreaModel) } +
            people.orEmpty().keys.map { it.toItem(PersonModel) } +
            labels.orEmpty().keys.map { it.toItem(LabelModel) } +
            projects.orEmpty().keys.map { it.toItem(ProjectModel) } +
            otherOrganizers.orEmpty().keys.map { parse(ItemSerializable.serializer(), it).toItem() }
