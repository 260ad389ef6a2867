/*
 * Converts integrations to and from their stored form. The info is kept as a string, which
 * toEntity parses back with IntegrationInfoSerializable's serializer.
 */
package data.storingEntity

import entity.Integration
import org.welvitra.diary.appcore.entity.support.IntegrationModel
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.data.LocalDatabase
import serializable.IntegrationInfoSerializable
import serializable.toSerializable

fun IntegrationStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean) = Integration(
        id = id,
        metaData = metaData.toEntityMetaData(),
        info = info?.let {
            parse(IntegrationInfoSerializable.serializer(), it)
                    .toIntegrationInfo()
        }
)

fun Integration.toStoringData() = IntegrationStoringData(
        id = id,
        metaData = metaData.toStoringEntityMetaData(IntegrationModel),
        title = "",
        info = info?.let { it.toSerializable()?.stringify() }
)
