/*
 * Holds a feel record in the form it is stored remotely: dates with and without time zone, an
 * encryption flag, a schema number, a title and an optional neutrality. Every field has a default,
 * so JSON missing a field still decodes. toStoringData turns it back into FeelStoringData, and
 * stringify writes it out as JSON.
 */
package data.firebaseEntity

import data.storingEntity.FeelStoringData

import entity.EntityFB
import entity.Feel
import entity.getMetaData

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import kotlinx.serialization.json.Json

import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper

@Serializable
data class FeelFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val neutrality: Int? = null
) : EntityFB<Feel> {

    /**
     * Transient keeps modelType out of the JSON, so it is neither written nor read.
     */
    @Transient
    override val modelType = "feels"

    override fun toStoringData(decryptor: Decryptor): FeelStoringData {

        // The title is decrypted only when needed; this record is passed along with it.
        return FeelStoringData(id, getMetaData(), FirebaseHelper.decryptIfNeeded(title, this, decryptor), neutrality)
    }

    override fun stringify(json: Json?): String {
        // With a null json, JSON_NO_EXPLICIT_NULL is used instead.
        return stringify(json ?: JSON_NO_EXPLICIT_NULL, FeelFB.serializer(), this)
    }

}
