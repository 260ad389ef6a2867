/*
 * Converts a tracking record's storing data into a TrackingRecordOB row for the given BoxStore,
 * the inverse of TrackingRecordOB.toStoringData.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.TrackingRecordStoringData
import data.storingEntity.date

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.TrackingSectionSerializable
import serializable.toSerializable

import utils.OBUtils

/**
 * OBUtils splits topMedias into separate photo and video strings. Metadata dates are stored both
 * with and without timezone, while the record date is stored only as no-timezone millis. Sections
 * become a JSON array, and containers is not passed, so it keeps its default.
 */
fun TrackingRecordStoringData.toTrackingRecordOB(boxStore: BoxStore,
                                                 needCheckSync: Boolean) = TrackingRecordOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        date = date.noTzMillis,
        title = title,
        photos = OBUtils.photosFromMedias(topMedias),
        videos = OBUtils.videosFromMedias(topMedias),
        tracker = tracker,
        sections = JSON.stringify(TrackingSectionSerializable.serializer().forList, sections.map { it.toSerializable() }),
        textNote = textNote
)
