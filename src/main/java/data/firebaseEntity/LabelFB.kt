/*
 * Converts label records in both directions between LabelStoringData and the serializable LabelFB.
 * toLabelFB encrypts title and attachments through EntityMapper, splits the two metadata dates
 * into with-timezone and no-timezone millis, and turns the category and parent lists into key
 * maps. LabelFB.toStoringData decrypts with FirebaseHelper, rebuilds the metadata with getMetaData
 * and turns the maps back into key lists.
 */
package data.firebaseEntity

import data.storingEntity.LabelStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable

import utils.toFBMap
import entity.EntityFB
import entity.Label
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toKeys
import serializable.ItemSerializable

/**
 * attachments is encrypted only when present, so a null stays null. companions convert item by
 * item, and swatches become a string that toStoringData parses back with Swatch.parse.
 */
fun LabelStoringData.toLabelFB(encryptor: Encryptor): LabelFB {
    return LabelFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            favorite = favorite,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            swatches = swatches?.asString(),
            archived = archived,
            order = order,
            categories = categories.toFBMap(),
            parents = parents.toFBMap(),
            type = type,
            parent = parent,
            companions = companions?.map { it.toSerializable() },
            attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    )
}

/**
 * Unlike the organizer maps of JIFileFB, categories and parents map keys to nullable Booleans;
 * every property has a default, so objects missing fields still decode.
 */
@Serializable
data class LabelFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0L,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0L,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val favorite: Boolean = false,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val swatches: String? = null,
        val archived: Boolean? = null,
        val order: Double = 0.0,
        val categories: Map<String, Boolean?>? = null,
        val parents: Map<String, Boolean?>? = null,
        val type: Int? = null,
        val parent: String? = null,

        val companions: List<ItemSerializable>? = null,
        val attachments: String? = null
): EntityFB<Label> {
    /**
     * Kept out of serialization, so it always reads "tags".
     */
    @Transient
    override val modelType: String = "tags"

    override fun toStoringData(decryptor: Decryptor): LabelStoringData {
        val metaData = getMetaData()
        // The arguments before companions are positional and must stay in LabelStoringData's
        // parameter order. companions uses mapNotNull, so any item whose toItem returns null is
        // dropped and the list can come back shorter than written. attachments uses the OrNull
        // decryptor, so a null survives.
        return LabelStoringData(id, metaData, FirebaseHelper.decryptIfNeeded(title, this, decryptor), favorite, autoAddExclusions, viewConfigs,
                swatches?.let { Swatch.parse(it)}, archived, order, categories.toKeys(), parents.toKeys(), type, parent,
                companions?.mapNotNull { it.toItem() },
                attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor))
    }

    /**
     * Serializes with JSON_NO_EXPLICIT_NULL when json is null, using the generated LabelFB
     * serializer.
     */
    override fun stringify(json: Json?): String = org.welvitra.diary.core.component.stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)

}
