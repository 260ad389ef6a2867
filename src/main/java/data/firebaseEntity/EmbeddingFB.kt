/*
 * Maps an embedding between its in-app EmbeddingStoringData form and EmbeddingFB, a flat
 * kotlinx-serializable record tagged with the model type noteItems. Writing goes through
 * toEmbeddingFB, which flattens dates to millisecond longs, swaps nested values for their
 * serializable forms, and runs title, richContent, richContent2, comments, properties, kpiInfos
 * and the stringified whiteboard data through EntityMapper.encryptIfNeeded. Reading goes through
 * toStoringData, which reverses each step with FirebaseHelper's decrypt helpers and the matching
 * converters. The two functions must stay field-for-field symmetric, or a field added to only one
 * of them reads back as its default or null after a round trip.
 */
package data.firebaseEntity

import data.storingEntity.EmbeddingStoringData
import entity.Embedding
import entity.EntityFB
import entity.getMetaData
import entity.support.CompletableItemState
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.firstKeyOrNull
import org.welvitra.diary.core.extensionFunction.toDateTimeDateNoTz
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis
import serializable.DateTimeDateSerializable
import serializable.EmbeddingParentSerializable
import serializable.ItemSerializable
import serializable.SwatchSerializable
import serializable.WhiteboardElementDataSerializable
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import utils.toFBMap

/**
 * Every property has a default, so a stored record missing a key still decodes. dateCreated and
 * dateLastChanged are kept twice, as timezone and no-timezone millis, while the other instants are
 * kept only as no-timezone millis.
 */
@Serializable
data class EmbeddingFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0L,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0L,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val order: Double = 0.0,

        val archived: Boolean? = null,
        val notes: Map<String, Boolean>? = null,
        val state: Int = CompletableItemState.defaultValue().intValue,
        val snoozeUntilNoTz: Long? = null,
        val type: Int? = null,
        val parent: ItemSerializable? = null,
        val parent2: EmbeddingParentSerializable? = null,
        val richContent: String? = null,
        val swatch: SwatchSerializable? = null,
        val panelConfigs: String? = null,
        val comments: String? = null,
        val properties: String? = null,
        val archivedAt: Long? = null,
        val completedAt: Long? = null,
        val weight: Int? = null,
        val kpiInfos: String? = null,
        val isCompletable: Boolean? = null,
        val linkedItems: String? = null,
        val original: String? = null,
        val richContent2: String? = null,
        val range: String? = null,
        val startingDate: DateTimeDateSerializable? = null,
        val repeatable: Boolean? = null,
        val repeatingGoal: Int? = null,
        val dueDate: DateTimeDateSerializable? = null,
        val startedTime: Long? = null,
        val totalTimeMillis: String? = null,
        val deviceId: String? = null,
        val whiteboardElementData: String? = null,
        ): EntityFB<Embedding> {
    // Transient keeps modelType out of the serialized JSON, so it is a fixed constant of the class
    // rather than stored data; a Transient property must have a default, which is why it is
    // initialized here.
    @Transient
    override val modelType: String = "noteItems"

    // Builds the storing form field by field, with metadata taken from getMetaData() on this
    // record. panelConfigs, linkedItems, original, range, totalTimeMillis and deviceId pass
    // through unchanged. notes is a map and only its first key becomes note, so any other keys are
    // dropped and an absent map gives null. For whiteboardElementData, decryption has to run
    // before parsing because toEmbeddingFB stringifies the element before encrypting it.
    override fun toStoringData(decryptor: Decryptor): EmbeddingStoringData {
        // snoozeUntil is rebuilt as a date with toDateTimeDateNoTz, whereas archivedAt,
        // completedAt and startedTime become date-times through toDateTimeFromNoTzMillis;
        // startingDate and dueDate come from their serializable date objects.
        return EmbeddingStoringData(
                id = id,
                metaData = getMetaData(),
                title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                order = order,
                archived = archived,
                note = notes?.firstKeyOrNull(),
                state = CompletableItemState.fromIntValueOrDefault(state),
                snoozeUntil = snoozeUntilNoTz?.toDateTimeDateNoTz(),
                type = type,
                parent = parent?.toItem(),
                parent2 = parent2?.toEmbeddingParent(),
                richContent = FirebaseHelper.decryptIfNeededOrNull(richContent, this, decryptor),
                swatch = swatch?.toSwatch(),
                panelConfigs = panelConfigs,
                comments = FirebaseHelper.decryptIfNeededOrNull(comments, this, decryptor),
                properties = FirebaseHelper.decryptIfNeededOrNull(properties, this, decryptor),
                archivedAt = archivedAt?.toDateTimeFromNoTzMillis(),
                completedAt = completedAt?.toDateTimeFromNoTzMillis(),
                weight = weight,
                kpiInfos = FirebaseHelper.decryptIfNeededOrNull(kpiInfos, this, decryptor),
                isCompletable = isCompletable,
                linkedItems = linkedItems,
                original = original,
                richContent2 = FirebaseHelper.decryptIfNeededOrNull(richContent2, this, decryptor),
                range = range,
                startingDate = startingDate?.toDateTimeDate(),
                repeatable = repeatable,
                repeatingGoal = repeatingGoal,
                dueDate = dueDate?.toDateTimeDate(),
                startedTime = startedTime?.toDateTimeFromNoTzMillis(),
                totalTimeMillis = totalTimeMillis,
                deviceId = deviceId,
                // empty decrypted text means no whiteboard element
                whiteboardElementData = whiteboardElementData
                        ?.let { FirebaseHelper.decryptIfNeededOrNull(it, this, decryptor) }
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { WhiteboardElementDataSerializable.serializer().parse(it).toWhiteboardElementData() }
        )
    }

    // Serializes this record with the caller's Json, or with the shared JSON_NO_EXPLICIT_NULL
    // configuration when none is given.
    override fun stringify(json: Json?): String {
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(EmbeddingFB.serializer(), this)
    }

}

/**
 * Inverse of toStoringData. Nullable text fields are wrapped in let, so a null stays null and
 * never reaches the encryption helper, while title is passed to it directly. Whiteboard data is
 * converted to its serializable form and stringified to JSON, and only then encrypted.
 */
fun EmbeddingStoringData.toEmbeddingFB(encryptor: Encryptor) : EmbeddingFB {
    // Each of dateCreated and dateLastChanged yields two longs, its withTzMillis and noTzMillis
    // values. state is stored as its intValue, and note goes through toFBMap to become the notes
    // map that the reader takes the first key of.
    return EmbeddingFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title= EntityMapper.encryptIfNeeded(title, this, encryptor),
            order= order,
            archived= archived,
            notes= note.toFBMap(),
            state = state.intValue,
            snoozeUntilNoTz= snoozeUntil?.noTzMillis,
            type= type,
            parent= parent?.toSerializable(),
            parent2 = parent2?.toSerializable(),
            richContent= richContent?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            swatch= swatch?.toSerializable(),
            panelConfigs = panelConfigs,
            comments= comments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            properties = properties?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            archivedAt = archivedAt?.noTzMillis,
            completedAt = completedAt?.noTzMillis,
            weight = weight,
            kpiInfos = kpiInfos?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            isCompletable = isCompletable,
            linkedItems = linkedItems,
            original = original,
            richContent2 = richContent2?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            range = range,
            startingDate = startingDate?.toSerializable(),
            repeatable = repeatable,
            repeatingGoal = repeatingGoal,
            dueDate = dueDate?.toSerializable(),
            startedTime = startedTime?.noTzMillis,
            totalTimeMillis = totalTimeMillis,
            deviceId = deviceId,
            whiteboardElementData = whiteboardElementData?.toSerializable()?.stringify()?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    )
}
