/*
 * Holds a sticker in its remote, serializable form and converts it back to local storing data;
 * every property has a default so deserialization succeeds when a field is absent.
 */
package data.firebaseEntity

import data.storingEntity.StickerStoringData
import entity.EntityFB
import entity.Sticker
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper

@Serializable
data class StickerFB(
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = null,
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = null,
    override val encryption: Boolean = false,
    override val schema: Int = 0,
    override val title: String = "",

    val description: String = "",
    val resource: String? = null,
    val source: String? = null
): EntityFB<Sticker> {

    override val modelType: String
        get() = "stickers"

    /**
     * Only the title goes through decryptIfNeeded, which also receives this record; description,
     * resource and source are copied as stored.
     */
    override fun toStoringData(decryptor: Decryptor): StickerStoringData {
        return StickerStoringData(
            id,
            getMetaData(),
            FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            description,
            resource,
            source
        )
    }

    /**
     * A null json argument falls back to JSON_NO_EXPLICIT_NULL, and the generated serializer
     * encodes this object.
     */
    override fun stringify(json: Json?): String = stringify(json?: JSON_NO_EXPLICIT_NULL, serializer(), this)
}
