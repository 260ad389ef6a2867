/*
 * Converts AidingStoringData into AidingFB, the counterpart of AidingFB.toStoringData. Each
 * metadata date fills two fields, one with time-zone millis and one with no-time-zone millis. The
 * title goes through EntityMapper.encryptIfNeeded together with the storing data, which carries
 * the encryption flag.
 */
package data.firebaseEntity

import data.storingEntity.AidingStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable

fun AidingStoringData.toAidingFB(encryptor: Encryptor): AidingFB {
        return AidingFB(
                id,
                metaData.dateCreated.withTzMillis,
                metaData.dateCreated.noTzMillis,
                metaData.dateLastChanged.withTzMillis,
                metaData.dateLastChanged.noTzMillis,
                metaData.encryption,
                metaData.schema,
                EntityMapper.encryptIfNeeded(title, this, encryptor),
                info.toSerializable()
        )
}
