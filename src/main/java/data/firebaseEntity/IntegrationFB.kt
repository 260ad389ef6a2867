/*
 * Converts integration records between the stored form and a serializable remote form.
 * IntegrationFB holds each timestamp twice, with and without time zone, next to the encryption
 * flag and schema. toStoringData rebuilds metadata from those fields and decrypts title and info,
 * while toIntegrationFB splits the metadata dates back out and encrypts the text fields.
 */
package data.firebaseEntity

import data.storingEntity.IntegrationStoringData
import entity.EntityFB
import entity.Integration
import entity.getMetaData
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Each property has a default, so the serializer can build an instance when keys are absent from
 * the input.
 */
@Serializable
data class IntegrationFB(
    override val id: String = "empty",
    override val dateCreated: Long = 0,
    override val dateCreatedNoTz: Long? = null,
    override val dateLastChanged: Long = 0,
    override val dateLastChangedNoTz: Long? = null,
    override val encryption: Boolean = false,
    override val schema: Int = 0,
    override val title: String = "",
    val info: String? = null
) : EntityFB<Integration> {
    /**
     * Excluded from serialization, so this fixed value never appears in the output and is not read
     * from input.
     */
    @Transient
    override val modelType: String = "integrations"

    override fun toStoringData(decryptor: Decryptor): IntegrationStoringData {
        return IntegrationStoringData(
            id = id,
            metaData = getMetaData(),
            title = FirebaseHelper.decryptIfNeeded(title, this, decryptor),
            info = FirebaseHelper.decryptIfNeededOrNull(info, this, decryptor)
        )
    }

    override fun stringify(json: Json?): String {
        // With no Json given, the shared JSON_NO_EXPLICIT_NULL configuration is used.
        return (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)
    }
}

fun IntegrationStoringData.toIntegrationFB(encryptor: Encryptor): IntegrationFB {
    // A null info stays null without reaching the encryptor.
    return IntegrationFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            info = info?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    )
}
