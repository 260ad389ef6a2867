/*
 * Holds one aiding record in the serializable form used with Firebase and converts it into
 * AidingStoringData. Every constructor property has a default, so kotlinx.serialization fills in
 * any key missing from the input. toStoringData rebuilds the metadata from the date, encryption
 * and schema fields and sends the title through the decryptor, while stringify writes the object
 * back to JSON.
 */
package data.firebaseEntity

import data.storingEntity.AidingStoringData

import entity.Aiding
import entity.EntityFB
import entity.getMetaData
import entity.support.aiding.AidingInfo

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

import org.welvitra.diary.core.component.JSON_NO_EXPLICIT_NULL
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.Decryptor
import org.welvitra.diary.core.data.FirebaseHelper

import serializable.AidingInfoSerializable
import serializable.toSerializable

@Serializable
data class AidingFB(
        override val id: String = "empty",
        override val dateCreated: Long = 0L,
        override val dateCreatedNoTz: Long? = null,
        override val dateLastChanged: Long = 0L,
        override val dateLastChangedNoTz: Long? = null,
        override val encryption: Boolean = false,
        override val schema: Int = 0,
        override val title: String = "",
        val info: AidingInfoSerializable = AidingInfo.empty().toSerializable()
): EntityFB<Aiding> {

        /**
         * Marked transient so this fixed model type is left out of the JSON that is written and
         * read.
         */
        @Transient
        override val modelType: String = "aidings"

        override fun toStoringData(decryptor: Decryptor): AidingStoringData {
                return (this as EntityFB<Aiding>).let {
                        // If info.toAidingInfo() returns null, the non-null assertion throws a
                        // NullPointerException, so no storing data is produced for that record.
                        AidingStoringData(
                                id,
                                it.getMetaData(),
                                FirebaseHelper.decryptIfNeeded(title, it, decryptor),
                                info.toAidingInfo()!!
                        )
                }

        }

        override fun stringify(json: Json?): String =
                (json ?: JSON_NO_EXPLICIT_NULL).stringify(serializer(), this)

}
