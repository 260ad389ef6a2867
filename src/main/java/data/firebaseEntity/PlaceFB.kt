/*
 * Converts a place between PlaceStoringData and the serializable PlaceFB record. The write side
 * splits each metadata date into with-timezone and no-timezone millis and encrypts title and
 * attachments through EntityMapper. It also flattens the LatLgn pair into latitude and longitude,
 * and turns swatches, categories and tags into string and map shapes. toStoringData rebuilds each
 * of these with the matching decrypt call, LatLgn, Swatch.parse and toKeys. Address, type,
 * placeId, source and the other plain fields pass through unchanged both ways, so the two
 * functions must be kept in step.
 */
package data.firebaseEntity

import data.storingEntity.PlaceStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.toFBMap
import entity.EntityFB
import entity.LatLgn
import entity.Place
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.appcore.entity.support.Swatch
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.data.toKeys

/**
 * Only title and attachments go through encryptIfNeeded, with the storing data passed in; address,
 * placeId and the coordinates are written as given. Null attachments stay null.
 */
fun PlaceStoringData.toPlaceFB(encryptor: Encryptor) = PlaceFB(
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
        latitude = latLgn.latitude,
        longitude = latLgn.longitude,
        type = type,
        placeId = placeId,
        address = address,
        acquainted = acquainted,
        source = source,
        categories = categories.toFBMap(),
        tags = tags.toFBMap(),
        attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
)

/**
 * Defaults let a partial record decode: missing coordinates read as 0.0, 0.0 and a missing id as
 * "empty".
 */
@Serializable
data class PlaceFB (
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val favorite: Boolean = false,
        val autoAddExclusions: String? = null,
        val viewConfigs: String? = null,
        val swatches: String? = null,
        val archived: Boolean? = null,
        val latitude: Double = 0.0,
        val longitude: Double = 0.0,
        val type: Int = 0,
        val placeId: String? = null,
        val address: String = "",
        val acquainted: Boolean = false,
        val source: String? = null,
        val categories: Map<String, Boolean?>? = null,
        val tags: Map<String, Boolean?>? = null,
        val attachments: String? = null) : EntityFB<Place> {

    // @Transient keeps the collection name out of the serialized form.
    @Transient
    override val modelType: String = "places"

    // The arguments are named, so their order does not matter. A record stored without coordinates
    // comes back as LatLgn(0.0, 0.0).
    override fun toStoringData(decryptor: Decryptor): PlaceStoringData {
        return PlaceStoringData(
                id = id,
                metaData =  getMetaData(),
                title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
                favorite = favorite,
                autoAddExclusions = autoAddExclusions,
                viewConfigs = viewConfigs,
                swatches = swatches?.let { Swatch.parse(it) },
                archived = archived,
                latLgn = LatLgn(latitude, longitude),
                type = type,
                placeId = placeId,
                address = address,
                acquainted = acquainted,
                source = source,
                categories = categories.toKeys(),
                tags = tags.toKeys(),
                attachments = FirebaseHelper.decryptIfNeededOrNull(attachments, this, decryptor)
        )
    }

    // Uses the same fallback to JSON_NO_EXPLICIT_NULL as the other records, called here through
    // the top-level stringify that takes the json, the serializer and the value.
    override fun stringify(json: Json?): String {
        return stringify(json ?: JSON_NO_EXPLICIT_NULL, PlaceFB.serializer(), this)
    }
}
