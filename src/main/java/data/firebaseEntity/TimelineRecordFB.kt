package data.firebaseEntity

import data.storingEntity.TimelineRecordStoringData

import org.welvitra.diary.appcore.entity.support.CommentModel
import org.welvitra.diary.appcore.entity.support.HabitRecordModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.NoteModel
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.toStoringDataSerializable
import serializable.toSerializable

import utils.*

fun TimelineRecordStoringData.toTimelineRecordFB(encryptor: Encryptor):TimelineRecordFB = TimelineRecordFB(
    id = id,
    dateCreatedWithTz = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChangedWithTz = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    encryption = metaData.encryption,
    schema = metaData.schema,
    title = EntityMapper.encryptIfNeeded(title, this, encryptor),
    projects = labels.projects.toFBMap(),
    activities = labels.activities.toFBMap(),
    labels = labels.labels.toFBMap(),
    areas = labels.areas.toFBMap(),
    people = labels.people.toFBMap(),
    otherOrganizers = labels.otherOrganizers.toFBMapFromItems(),
    places = places.toFBMap(),
    swatches = swatches?.asString(),
    topMediaImages = topMedias.filterOfModelToFBMap(JIFileModel).takeIf { it.isNotEmpty() },
    topMediaVideos = topMedias.filterOfModelToFBMap(VideoModel).takeIf { it.isNotEmpty() },
    mood = moodAndFeels?.mood?.intValue,
    feels = moodAndFeels?.feels.orEmpty().toFBMap(),
    type = type,
    templateId = template.toFBMap(),
    note = timelineItem.takeIf { it?.model == NoteModel }?.id.toFBMap(),
    // Write-later reference wins; otherwise the timeline item if it is a todo section
    todoSection = ofWriteLater?.toFBMap() ?: timelineItem.takeIf { it?.model == TodoSectionModel }?.id.toFBMap(),
    habitRecord = timelineItem.takeIf { it?.model == HabitRecordModel }?.id.toFBMap(),
    comment = timelineItem.takeIf { it?.model == CommentModel }?.id.toFBMap(),
    timelineItem = timelineItem?.toSerializable(),
    body = body.map { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
    stickers = stickers,
    attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
    visibility = visibility
)
