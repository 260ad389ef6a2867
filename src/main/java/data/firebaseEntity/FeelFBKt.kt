/*
 * Builds a FeelFB from FeelStoringData, the reverse of FeelFB.toStoringData. Each metadata date is
 * split into with-time-zone and no-time-zone millis, and the title is encrypted through
 * EntityMapper when needed.
 */
package data.firebaseEntity

import data.storingEntity.FeelStoringData

import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

fun FeelStoringData.toFeelFB(encryptor: Encryptor): FeelFB {
    // The arguments are positional, so their order must match FeelFB's constructor exactly.
    return FeelFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            neutrality

    )
}
