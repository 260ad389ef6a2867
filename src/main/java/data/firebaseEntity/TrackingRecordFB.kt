package data.firebaseEntity

import data.storingEntity.TrackingRecordStoringData
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.data.toTrackingSectionSerializableList
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.filterOfModelToFBMap

/**
 * Top medias are split by model into a photo map and a video map. An empty map becomes null rather
 * than an empty entry.
 */
fun TrackingRecordStoringData.toTrackingRecordFB(encryptor: Encryptor): TrackingRecordFB {
    // Text note and attachments are encrypted only when present, so null stays null.
    return TrackingRecordFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            topMedias.filterOfModelToFBMap(JIFileModel).takeIf { it.isNotEmpty() },
            topMedias.filterOfModelToFBMap(VideoModel).takeIf { it.isNotEmpty() },
            tracker,
            sections.toTrackingSectionSerializableList(this, encryptor),
            textNote?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
    )
}
