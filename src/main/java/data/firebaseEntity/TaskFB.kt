package data.firebaseEntity

import data.storingEntity.TaskStoringData

import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toCompletableItemStoringDataSerializableList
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
 * Arguments are positional, so their order must follow the TaskFB constructor exactly. Each date
 * is written twice, as withTzMillis and noTzMillis. The title always goes through encryptIfNeeded.
 * textNote, notes, draftSessions, kpiInfos, attachments and commentAttachments go through it only
 * when present, so null stays null. timeOfDay and reflection get the encryptor only when
 * metaData.encryption is set. topMedias is split into image and video maps, and an empty map
 * becomes null. goals are joined with "|".
 */
fun TaskStoringData.toTaskFB(encryptor: Encryptor): TaskFB =
        TaskFB(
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
                swatches?.asString(),
                topMedias.filterOfModelToFBMap(JIFileModel).ifEmpty { null },
                topMedias.filterOfModelToFBMap(VideoModel).ifEmpty { null },
                order,
                textNote?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                subTasks?.toCompletableItemStoringDataSerializableList(this@toTaskFB, encryptor),
                timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
                isDone,
                infoMedias?.map { it.toSerializable() },
                scheduler,
                reflection.map { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
                baseSession?.toSerializable(),
                state?.toSerializable(),
                dueDate?.toSerializable(),
                type,
                commentTopMedias?.map { it.toSerializable() },
                notes?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                draftSessions?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                goals?.joinElements("|"),
                kpiInfos?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                commentAttachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
                autoAddExclusions,
                viewConfigs,
                repeat,
                schedulingSpan
        )
