package data.firebaseEntity

import data.storingEntity.TaskInfoStoringData

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toSerializable
import serializable.toStoringDataSerializable

import utils.activities
import utils.areas
import utils.filterOfModelToFBMap
import utils.labels
import utils.otherOrganizers
import utils.people
import utils.projects
import utils.toFBMap
import utils.toFBMapFromItems

/**
 * Arguments are positional and must match the TaskInfoFB constructor order. The dates are stored
 * both with and without timezone millis. The title always passes through encryptIfNeeded, and
 * textNote only when present. The encryptor reaches timeOfDay only when metaData.encryption is
 * set. medias is split into image and video maps, and empty maps become null. instanceSpan is
 * written both serialized and as instanceSpan_intValue.
 */
fun TaskInfoStoringData.toTaskInfoFB(encryptor: Encryptor): TaskInfoFB =
        TaskInfoFB(
                id,
                metaData.dateCreated.withTzMillis,
                metaData.dateCreated.noTzMillis,
                metaData.dateLastChanged.withTzMillis,
                metaData.dateLastChanged.noTzMillis,
                metaData.encryption,
                metaData.schema,
                EntityMapper.encryptIfNeeded(title, this, encryptor),
                labels.projects.toFBMap(),
                labels.activities.toFBMap(),
                labels.labels.toFBMap(),
                labels.areas.toFBMap(),
                labels.people.toFBMap(),
                labels.otherOrganizers.toFBMapFromItems(),
                places.toFBMap(),
                medias.filterOfModelToFBMap(JIFileModel).ifEmpty { null },
                medias.filterOfModelToFBMap(VideoModel).ifEmpty { null },
                state.toSerializable(),
                textNote?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                baseInstanceStart.toSerializable(),
                instanceSpan.toSerializable(),
                repeat?.toSerializable(),
                instanceSpan_intValue,
                subTasks.map { it.toSerializable() },
                timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
                reminderTimes.map { it.toSerializable() },
                swatch.color.toSerializable()
        )
