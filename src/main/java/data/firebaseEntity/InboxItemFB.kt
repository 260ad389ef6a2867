/*
 * Converts an inbox item between its storing-data form and a flat serializable record with
 * Firebase-style key maps. InboxItemFB is the record: toStoringData decrypts its text fields when
 * the encryption flag is set and merges the organizer maps into one label list. toInboxItemFB goes
 * the other way, encrypting text and splitting labels into one map per organizer kind. The file
 * list travels as a single "|"-joined string.
 */
package data.firebaseEntity

import data.storingEntity.InboxItemStoringData
import entity.EntityFB
import entity.InboxItem
import entity.OrganizableFB
import entity.Organizer
import entity.TimeOfDay
import entity.getMetaData
import entity.support.Item
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.DateTimeDate
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toKeys
import org.welvitra.diary.core.extensionFunction.splitToMutableElements
import serializable.DateTimeDateSerializable
import serializable.TimeOfDayStoringDataSerializable
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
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

/**
 * Every property has a default, so a record missing some fields can still be deserialized.
 */
@Serializable
data class InboxItemFB (
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        override val progresses: Map<String, Boolean?>? = null,
        override val activities: Map<String, Boolean?>? = null,
        override val tags: Map<String, Boolean?>? = null,
        override val categories: Map<String, Boolean?>? = null,
        override val people: Map<String, Boolean?>? = null,
        override val otherOrganizers: Map<String, Boolean?>? = null,
        override val places: Map<String, Boolean?>? = null,
        val archived : Boolean? = null,
        val type : Int? = null,
        val note : String? = null,
        val date : DateTimeDateSerializable? = null,
        val timeOfDay : TimeOfDayStoringDataSerializable? = null,
        val text : String? = null,
        val files : String? = null
): EntityFB<InboxItem>, OrganizableFB<InboxItem> {

    /**
     * Marked transient, so this constant never appears in the serialized output.
     */
    @Transient
    override val modelType: String = "inboxItems"

    /**
     * The body is taken from OrganizableFB, which builds one label list from the per-kind
     * organizer maps.
     */
    override fun getLabels(): List<Item<Organizer>> = super<OrganizableFB>.getLabels()

    /**
     * Produces the decrypted storing-data form, passing fields in the positional order that
     * InboxItemStoringData expects.
     */
    override fun toStoringData(decryptor: Decryptor): InboxItemStoringData {
        // The cast fixes the static type as EntityFB, so getMetaData and the FirebaseHelper
        // decrypt calls receive the entity through that interface.
        val thiss = this as EntityFB<InboxItem>
        // The OrNull variants let a null note or text stay null. Time of day gets the decryptor
        // only when encryption is on. Files are split on "|", so "a.jpg|b.png" becomes a mutable
        // list of two names.
        return InboxItemStoringData(
                id, thiss.getMetaData(),
                FirebaseHelper.decryptIfNeeded(title, thiss, decryptor),
                getLabels(), places.toKeys(), archived,
                type,
                FirebaseHelper.decryptIfNeededOrNull(note, thiss, decryptor),
                date?.toDateTimeDate(),
                timeOfDay?.toTimeOfDay(if (encryption) decryptor else null),
                FirebaseHelper.decryptIfNeededOrNull(text, thiss, decryptor),
                files?.splitToMutableElements("|")
        )
    }

    /**
     * With no Json given, the JSON_NO_EXPLICIT_NULL configuration is used with this class's
     * generated serializer.
     */
    override fun stringify(json: Json?): String {
        return stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
    }
}

/**
 * Each date is stored twice, as withTzMillis and noTzMillis values. Labels are partitioned by kind
 * into separate maps, with otherOrganizers built by toFBMapFromItems. Note and text are encrypted
 * only when present. Files are joined with "|", mirroring the split in toStoringData.
 */
fun InboxItemStoringData.toInboxItemFB(encryptor: Encryptor): InboxItemFB = InboxItemFB(
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        encryption = metaData.encryption,
        schema = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        progresses = labels.getProjects().toFBMap(),
        activities = labels.getActivities().toFBMap(),
        tags = labels.getLabels().toFBMap(),
        categories = labels.getAreas().toFBMap(),
        people = labels.getPeople().toFBMap(),
        otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
        places = places.toFBMap(),
        archived = archived,
        type = type,
        note = note?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        date = date?.toSerializable(),
        timeOfDay = timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
        text = text?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
        files = files?.let { it.joinElements("|") }
)
