/*
 * Converts an Aiding to its stored form and back, carrying id, metadata and info across unchanged.
 */
package data.storingEntity

import entity.Aiding
import org.welvitra.diary.appcore.entity.support.AidingModel
import org.welvitra.diary.core.data.LocalDatabase

fun Aiding.toStoringData(): AidingStoringData {
    return AidingStoringData(
            id = id,
            metaData = this.metaData.toStoringEntityMetaData(AidingModel),
            title = "",
            info = info
    )
}

fun AidingStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Aiding {
    return Aiding(
            id = id,
            metaData = metaData.toEntityMetaData(),
            info = info
    )
}
