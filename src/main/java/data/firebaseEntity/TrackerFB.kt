/*
 * Maps a tracker between its storing form and the serializable Firebase record. toTrackerFB does
 * three things: it splits the single labels collection into six organizer maps, converts sections,
 * summations and charts to their serializable lists, and passes title, sections and attachments
 * through the encryptor with the storing data as context. toStoringData rebuilds the labels from
 * those maps, parses swatches and decrypts the same fields. The positional constructor call ties
 * the writer to the field order of TrackerFB.
 */
package data.firebaseEntity

import data.storingEntity.TrackerStoringData
import entity.support.tracker.TrackerChartConfigs
import entity.support.tracker.TrackerSummation
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.data.toTrackingSectionInfoSerializableList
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
import entity.Tracker
import entity.OrganizableFB
import org.welvitra.diary.core.data.toKeys
import org.welvitra.diary.appcore.entity.support.Swatch
import serializable.TrackingSectionInfoSerializable
import serializable.TrackerSummationSerializable
import serializable.TrackerChartConfigsSerializable
import org.welvitra.diary.core.data.toTrackingSectionInfoList

/**
 * Labels are routed by position. Projects go to progresses, labels to tags and areas to
 * categories, so moving an argument would store a kind under the wrong key without any compile
 * error. Other organizers use toFBMapFromItems while the other kinds and places use toFBMap.
 * description, order, archived, autoAddExclusions and viewConfigs are written unchanged.
 * attachments reaches the encryptor only when it is non-null, so a null stays null.
 */
fun TrackerStoringData.toTrackerFB(encryptor: Encryptor): TrackerFB {
    return TrackerFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            description,
            swatches?.asString(),
            labels.getProjects().toFBMap(),
            labels.getActivities().toFBMap(),
            labels.getLabels().toFBMap(),
            labels.getAreas().toFBMap(),
            labels.getPeople().toFBMap(),
            labels.getOtherOrganizers().toFBMapFromItems(),
            places.toFBMap(),
            order,
            archived,
            sections.toTrackingSectionInfoSerializableList(this, encryptor),
            summations.map(TrackerSummation::toSerializable),
            charts.map(TrackerChartConfigs::toSerializable),
            attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            autoAddExclusions,
            viewConfigs
    )
}

/**
 * Firebase form of a tracker, the fields toTrackerFB writes in its order.
 */
@Serializable
data class TrackerFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val description: String = "",
        val swatches: String? = null,
        override val progresses: Map<String, Boolean?>? = null,
        override val activities: Map<String, Boolean?>? = null,
        override val tags: Map<String, Boolean?>? = null,
        override val categories: Map<String, Boolean?>? = null,
        override val people: Map<String, Boolean?>? = null,
        override val otherOrganizers: Map<String, Boolean?>? = null,
        override val places: Map<String, Boolean?>? = null,
        val order: Double = 0.0,
        val archived: Boolean = false,
        val sections: List<TrackingSectionInfoSerializable> = emptyList(),
        val summations: List<TrackerSummationSerializable> = emptyList(),
        val charts: List<TrackerChartConfigsSerializable> = emptyList(),
        val attachments: String? = null,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null
) : EntityFB<Tracker>, OrganizableFB<Tracker> {
    @Transient
    override val modelType: String = "trackers"

    /**
     * Labels come from getLabels called on this record, reading the organizer maps that
     * toTrackerFB filled, and places keep only their keys. swatches is parsed only when the string
     * is present, so a missing string gives null. sections receive the decryptor together with
     * this record, mirroring the encryptor and storing data they were written with. attachments is
     * decrypted, or stays null when absent.
     */
    override fun toStoringData(decryptor: Decryptor): TrackerStoringData = TrackerStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            description = description,
            swatches = swatches?.let { Swatch.parse(it) },
            labels = getLabels(),
            places = places.toKeys(),
            order = order,
            archived = archived,
            sections = sections.toTrackingSectionInfoList(this, decryptor),
            summations = summations.map { it.toTrackerSummation() },
            charts = charts.map { it.toTrackerChartConfigs() },
            attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor),
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs
    )

    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}
