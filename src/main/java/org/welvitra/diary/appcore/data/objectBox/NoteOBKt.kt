/*
 * Turns a domain Note into a NoteOB row by flattening its structured parts into plain columns.
 * Labels are split by kind and each kind is stored as its own string. topMedias is split into
 * photo and video columns. The body is stored as a JSON string.
 */
package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId
import app.ixbetro.ixbetro.utils.toOBString
import entity.entityData.asPlainText
import io.objectbox.BoxStore
import kotlinx.serialization.builtins.ListSerializer
import org.welvitra.diary.appcore.entity.Note
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.BodyItemSerializable
import serializable.toSerializable
import utils.OBUtils
import utils.getActivities
import utils.getCategories
import utils.getPeople
import utils.getProgresses
import utils.getTags

/**
 * body is stored as a JSON list of BodyItemSerializable. text holds the plain text only when schema
 * is 0 and is an empty string for any other schema.
 */
fun Note.toOB(boxStore: BoxStore, needCheckSync: Boolean): NoteOB {
    // The numeric row key comes from findLongId, separately from the string id copied below.
    val longId = boxStore.findLongId(this)
    // Both dates are written in time-zone and no-time-zone millis, and a null swatch leaves
    // swatches null. labels is filtered five times, once per kind, and each result goes through
    // toOBString. The same topMedias list feeds both OBUtils calls. needCheckSync comes from the
    // caller and is not read from the note.
    return NoteOB(
        longId = longId,
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        title = title,
        encryption = metaData.encryption,
        type = type.intValue,
        pinned = pinned,
        archived = archived,
        withCheckboxes = withCheckboxes,
        visibility = visibility.intValue,
        swatches = swatch?.asString(),
        progresses = labels.getProgresses().toOBString(),
        tags = labels.getTags().toOBString(),
        people = labels.getPeople().toOBString(),
        categories = labels.getCategories().toOBString(),
        activities = labels.getActivities().toOBString(),
        places = place,
        photos = OBUtils.photosFromMedias(topMedias),
        videos = OBUtils.videosFromMedias(topMedias),
        order = order,
        body = JSON.stringify(ListSerializer(BodyItemSerializable.serializer()), body.map { it.toSerializable() }),
        text = if (metaData.schema == 0 ) body.asPlainText() else ""
    )
}
