/*
 * Maps a day block info between DayBlockInfoStoringData and the Firebase record DayBlockInfoFB.
 * Going out, the single mixed labels list is split by model into five id maps, with the remaining
 * organizers kept in their own map. Places also become a map, and timer preferences and default
 * time ranges are converted to their serializable forms. Coming back, toStoringData joins the maps
 * into one labels list again, turning each key into an item of the matching model. Keys of
 * otherOrganizers are parsed as JSON-encoded ItemSerializable values. The title is the only field
 * that passes through encryption and decryption.
 */
package data.firebaseEntity

import data.storingEntity.DayBlockInfoStoringData
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getOtherOrganizers
import utils.getPeople
import utils.getProjects
import utils.toFBMap
import utils.toFBMapFromItems
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.appcore.entity.support.modelType
import entity.DayBlockInfo
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.AreaModel
import org.welvitra.diary.appcore.entity.support.DayBlockInfoModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.toKeys
import serializable.ItemSerializable
import serializable.TimeOfDayRangeSerializable
import serializable.TimerPreferencesSerializable

/**
 * Encrypts the title when needed and flattens the swatches with asString before building the
 * record.
 */
fun DayBlockInfoStoringData.toDayBlockInfoFB(encryptor: Encryptor): DayBlockInfoFB {
    // Each getter (getProjects, getActivities, getLabels, getAreas, getPeople) picks one group out
    // of the same labels list, and toFBMap turns that group into an id map. getOtherOrganizers
    // uses toFBMapFromItems, whose keys toStoringData later reads back as serialized items. A null
    // timerPreferences stays null. Each default time range is converted on its own, so an empty
    // list stays empty.
    return DayBlockInfoFB(
            id = id,
            createdTimestamp = metaData.dateCreated.noTzMillis,
            createdTimestampTz = metaData.dateCreated.withTzMillis,
            lastChangedTimestamp = metaData.dateLastChanged.noTzMillis,
            lastChangedTimestampTz = metaData.dateLastChanged.withTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,

            title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<*>, encryptor),
            swatches = swatches?.asString(),
            order = order,

            projects = labels.getProjects().toFBMap(),
            activities = labels.getActivities().toFBMap(),
            labels = labels.getLabels().toFBMap(),
            areas = labels.getAreas().toFBMap(),
            people = labels.getPeople().toFBMap(),
            otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
            places = places.toFBMap(),
            archived = archived,
            timerPreferences = timerPreferences?.toSerializable(),
            isDefault = isDefault,
            defaultTimeRanges = defaultTimeRanges.map { it.toSerializable() }
    )
}

/**
 * Firebase form of a day block info. Its organizers are split into one id map per model, the
 * others (otherOrganizers) kept as serialized items.
 */
@Serializable
data class DayBlockInfoFB(
        override val id: String = "empty",
        val createdTimestamp: Long = 0,
        val createdTimestampTz: Long = 0,
        val lastChangedTimestamp: Long = 0,
        val lastChangedTimestampTz: Long = 0,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val swatches: String? = null,
        val order: Double = 0.0,
        val projects: Map<String, Boolean>? = null,
        val activities: Map<String, Boolean>? = null,
        val labels: Map<String, Boolean>? = null,
        val areas: Map<String, Boolean>? = null,
        val people: Map<String, Boolean>? = null,
        val otherOrganizers: Map<String, Boolean>? = null,
        val places: Map<String, Boolean>? = null,
        val archived: Boolean? = null,
        val timerPreferences: TimerPreferencesSerializable? = null,
        val isDefault: Boolean? = null,
        val defaultTimeRanges: List<TimeOfDayRangeSerializable> = emptyList()
) : EntityFB<DayBlockInfo> {
    @Transient
    override val modelType: String = DayBlockInfoModel.modelType
    /**
     * The main dates come from the Tz millis and the nullable no-timezone dates from the plain
     * millis. Fields absent from a record decode as 0.
     */
    override val dateCreated: Long get() = createdTimestampTz
    override val dateCreatedNoTz: Long? get() = createdTimestamp
    override val dateLastChanged: Long get() = lastChangedTimestampTz
    override val dateLastChangedNoTz: Long? get() = lastChangedTimestamp

    /**
     * The labels list is rebuilt by concatenating in a fixed order: projects, activities, labels,
     * areas, people, then others. The stored order of the original list is therefore not kept. For
     * example, a list of [label L1, project P1] comes back as [P1 as ProjectModel, L1 as
     * LabelModel]. Each plain key is rebuilt with toItem and its model. Each otherOrganizers key
     * is instead decoded with parse and ItemSerializable.serializer() before toItem. toKeys
     * receives the nullable maps directly.
     */
    override fun toStoringData(decryptor: Decryptor): DayBlockInfoStoringData = DayBlockInfoStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            swatches = swatches?.let { Swatch.parse(it) },
            order = order,
            labels = projects.toKeys().map { it.toItem(ProjectModel) } +
                    activities.toKeys().map { it.toItem(ActivityModel) } +
                    labels.toKeys().map { it.toItem(LabelModel) } +
                    areas.toKeys().map { it.toItem(AreaModel) } +
                    people.toKeys().map { it.toItem(PersonModel) } +
                    otherOrganizers.toKeys().map { parse(ItemSerializable.serializer(), it).toItem() },
            places = places.toKeys(),
            archived = archived,
            timerPreferences = timerPreferences?.toTimerPreferences(),
            isDefault = isDefault,
            defaultTimeRanges = defaultTimeRanges.map { it.toTimeOfDayRange() }
    )

    /**
     * A null json argument means JSON_NO_EXPLICIT_NULL; encoding uses the generated serializer().
     */
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}
