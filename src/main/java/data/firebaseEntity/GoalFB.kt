/*
 * Converts goals in both directions between the in-app storing form and the flat record kept in
 * Firebase. GoalStoringData.toGoalFB splits the label list into six organizer maps and writes each
 * date as a pair of with-tz and no-tz millis. It also runs title and the optional text fields
 * through the encryptor. GoalFB.toStoringData reverses this with the decryptor and hands the six
 * maps to organizersOfFBMaps. Writing reads metaData.encryption and reading reads isEncrypted, and
 * isEncrypted is set from metaData.encryption, so a record written encrypted is read back as
 * encrypted. stringify turns a record into JSON.
 */
package data.firebaseEntity

import data.storingEntity.GoalStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.DateTimeDateSerializable
import serializable.GoalRepeatSerializable
import serializable.GoalStateSerializable
import serializable.TimeOfDayStoringDataSerializable
import serializable.toSerializable
import serializable.toStoringDataSerializable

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
import entity.Goal
import org.welvitra.diary.appcore.entity.support.Swatch

/**
 * Each constructor property becomes one serialized key named after the property, so renaming a
 * property changes the stored format. places keeps ids as map keys, and toStoringData takes only
 * those keys, so a null places map reads back as an empty list.
 */
@Serializable
data class GoalFB(
    override val id: String,
    override val dateCreatedNSDate: Long,
    override val dateCreatedString: Long?,
    override val dateLastChangedNSDate: Long,
    override val dateLastChangedString: Long?,
    override val isEncrypted: Boolean,
    override val schema: Int,
    override val title: String,
    override var projects: Map<String, Boolean>?,
    override var activities: Map<String, Boolean>?,
    override var labels: Map<String, Boolean>?,
    override var areas: Map<String, Boolean>?,
    override var people: Map<String, Boolean>?,
    override var otherOrganizers: Map<String, Boolean>?,
    override var places: Map<String, Boolean>?,
    override val swatch: String?,
    override val order: Double,
    override val state: GoalStateSerializable,
    override val dateStarted: DateTimeDateSerializable?,
    override val comment: String?,
    override val primaryKPIs: String?,
    override val otherKPIs: String?,
    override val dueDate: DateTimeDateSerializable?,
    override val fixedSchedule: TimeOfDayStoringDataSerializable?,
    override val repeat: GoalRepeatSerializable?,
    override val type: Int?,
    override val attachments: String?,
    override val autoAddExclusions: String?,
    override val viewConfigs: String?
): GoalMixinFB<GoalFB>, EntityFB<Goal> {
    @Transient
    override val modelType: String = "goals"

    // The EntityFB date pairs are this record's NSDate (with tz) and String (no tz) fields.
    override val encryption: Boolean get() = isEncrypted
    /**
     * isEncrypted is the single source of the encryption flag. toStoringData checks it to decide
     * whether fixedSchedule gets the decryptor or null.
     */
    override val dateCreated: Long get() = dateCreatedNSDate
    override val dateCreatedNoTz: Long? get() = dateCreatedString
    override val dateLastChanged: Long get() = dateLastChangedNSDate
    override val dateLastChangedNoTz: Long? get() = dateLastChangedString

    /**
     * title always goes through decryptIfNeeded, while comment, both KPI strings and attachments
     * use the OrNull variant because toGoalFB may leave them null. type, autoAddExclusions and
     * viewConfigs are copied unchanged, just as toGoalFB never encrypts them.
     */
    override fun toStoringData(decryptor: Decryptor): GoalStoringData = GoalStoringData(
        id = id,
        metaData = getMetaData(),
        title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
        labels = organizersOfFBMaps(projects, activities, labels, areas, people, otherOrganizers),
        places = places.orEmpty().keys.toList(),
        swatches = swatch?.let { Swatch.parse(it) },
        order = order,
        state = state.toGoalState(),
        dateStarted = dateStarted?.toDateTimeDate(),
        comment = FirebaseHelper.decryptIfNeededOrNull(comment, this, decryptor),
        primaryKPIs = FirebaseHelper.decryptIfNeededOrNull(primaryKPIs, this, decryptor),
        otherKPIs = FirebaseHelper.decryptIfNeededOrNull(otherKPIs, this, decryptor),
        dueDate = dueDate?.toDateTimeDate(),
        timeOfDay = fixedSchedule?.toTimeOfDay(if (encryption) decryptor else null),
        repeat = repeat?.toGoalRepeat(),
        type = type,
        attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor),
        autoAddExclusions = autoAddExclusions,
        viewConfigs = viewConfigs
    )

    /**
     * A null json falls back to JSON_NO_EXPLICIT_NULL, and serializer() is the generated GoalFB
     * serializer.
     */
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}

/**
 * Every date is written twice from one value: metaData.dateCreated gives dateCreatedNSDate via
 * withTzMillis and dateCreatedString via noTzMillis, and the same holds for dateLastChanged. The
 * get... helpers partition the single labels list into the six organizer maps, and only
 * otherOrganizers uses toFBMapFromItems.
 */
fun GoalStoringData.toGoalFB(encryptor: Encryptor): GoalFB  {
    return GoalFB(
        id = id,
        dateCreatedNSDate = metaData.dateCreated.withTzMillis,
        dateCreatedString = metaData.dateCreated.noTzMillis,
        dateLastChangedNSDate = metaData.dateLastChanged.withTzMillis,
        dateLastChangedString = metaData.dateLastChanged.noTzMillis,
        isEncrypted = metaData.encryption,
        schema = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        projects = labels.getProjects().toFBMap(),
        activities = labels.getActivities().toFBMap(),
        labels = labels.getLabels().toFBMap(),
        areas = labels.getAreas().toFBMap(),
        people = getPeople(labels).toFBMap(),
        otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
        places = places.toFBMap(),
        swatch = swatches?.asString(),
        order = order,
        state = state.toSerializable(),
        dateStarted = dateStarted?.toSerializable(),
        comment = comment?.let {
            // Optional strings are encrypted only when present, so a null comment stays null and
            // never reaches the encryptor.
            EntityMapper.encryptIfNeeded(it, this, encryptor)
        },
        primaryKPIs = primaryKPIs?.let {
            EntityMapper.encryptIfNeeded(it, this, encryptor)
        },
        otherKPIs = otherKPIs?.let {
            EntityMapper.encryptIfNeeded(it, this, encryptor)
        },
        dueDate = dueDate?.toSerializable(),
        // The time of day is only encrypted when the entity itself is encrypted
        fixedSchedule = timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
        repeat = repeat?.toSerializable(),
        type = type,
        attachments = attachments?.let {
            // toStoringData decrypts exactly the fields encrypted here, namely title, comment,
            // primaryKPIs, otherKPIs and attachments, and fixedSchedule too when the entity is
            // encrypted.
            EntityMapper.encryptIfNeeded(it, this, encryptor)
        },
        autoAddExclusions = autoAddExclusions,
        viewConfigs = viewConfigs
    )
}
