/*
 * Maps a video between its storing form and the serializable Firebase record. Only the title
 * passes through the encryptor and the decryptor. Swatches travel as a string made by asString and
 * read by Swatch.parse. The optional container becomes an ItemSerializable and comes back through
 * toItem. asset, thumbnail and order pass unchanged.
 */
package data.firebaseEntity

import data.storingEntity.VideoStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import entity.EntityFB
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import entity.Video
import org.welvitra.diary.appcore.entity.support.Swatch
import serializable.ItemSerializable

/**
 * Positional arguments must follow the VideoFB declaration order; null swatches or a null
 * container stay null.
 */
fun VideoStoringData.toVideoFB(encryptor: Encryptor): VideoFB {
    return VideoFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            swatches?.asString(),
            order,
            asset,
            thumbnail,
            container?.toSerializable()
    )
}

/**
 * Firebase form of a video (older generation), the fields toVideoFB writes in its order.
 */
@Serializable
data class VideoFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val swatches: String? = null,
        val order: Double = 0.0,
        val asset: String? = null,
        val thumbnail: String? = null,
        val container: ItemSerializable? = null
) : EntityFB<Video> {
    @Transient
    override val modelType: String = "videos"

    /**
     * swatches and container are converted only when non-null, so a record without them yields
     * null fields.
     */
    override fun toStoringData(decryptor: Decryptor): VideoStoringData = VideoStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            swatches = swatches?.let { Swatch.parse(it) },
            order = order,
            asset = asset,
            thumbnail = thumbnail,
            container = container?.toItem()
    )

    /**
     * Uses the caller's Json configuration, or JSON_NO_EXPLICIT_NULL when null is passed.
     */
    override fun stringify(json: Json?): String = stringify(json ?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}
