/*
 * Maps note storing data to a NoteOB row for ObjectBox. Labels are split by kind into five string
 * columns, and top media are split into photo and video columns through OBUtils. The body list is
 * serialized with BodyItemStoringDataSerializable.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString

import data.storingEntity.NoteStoringData

import entity.entityData.asPlainText

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.BodyItemStoringDataSerializable
import serializable.toStoringDataSerializable

import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getPeople
import utils.getProjects
import utils.getTags

/**
 * The row id comes from boxStore.findLongId. needCheckSync is passed in by the caller, so the same
 * data can be written with or without the flag.
 */
fun NoteStoringData.toNoteOB(boxStore: BoxStore, needCheckSync: Boolean): NoteOB {
    // extractedText holds the body's plain text only when the schema is 0; any other schema gets
    // an empty string. Each body item is converted with a null argument before the list is
    // stringified. Visibility and type are stored as their intValue.
    return NoteOB(
        id = boxStore.findLongId(this),
        itemId = id,
        schema = metaData.schema,
        dateCreated = metaData.dateCreated.noTzMillis,
        dateCreatedWithTz = metaData.dateCreated.withTzMillis,
        dateLastChanged = metaData.dateLastChanged.noTzMillis,
        dateLastChangedWithTz = metaData.dateLastChanged.withTzMillis,
        needCheckSync = needCheckSync,
        encryption = metaData.encryption,
        title = title,

        projects = labels.getProjects().toOBString(),
        activities = labels.getActivities().toOBString(),
        areas = labels.getAreas().toOBString(),
        tags = labels.getTags().toOBString(),
        people = labels.getPeople().toOBString(),

        places = places.toOBString(),
        photos = OBUtils.photosFromMedias(topMedias),
        videos = OBUtils.videosFromMedias(topMedias),
        swatches = swatches?.asString(),

        order = order,
        archived = archived,
        visibility = visibility.intValue,
        type = type.intValue,
        pinned = pinned,
        withCheckboxes = withCheckboxes,
        body = stringify(
            BodyItemStoringDataSerializable.serializer().forList,
            body.map { it.toStoringDataSerializable(null) }
        ),
        extractedText = if (this.metaData.schema == 0) this.body.asPlainText() else "",
        properties = properties,
        viewConfig = viewConfig
    )
}
