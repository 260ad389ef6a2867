/*
 * Builds the ObjectBox entity for an inbox item from its storing data, the inverse of
 * InboxItemOB.toStoringData. The row id comes from boxStore.findLongId(this). Under ObjectBox
 * rules, an id of 0 makes a later put insert a new row, while a nonzero id overwrites that row.
 */
package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.InboxItemStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toStoringDataSerializable
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * Each date is written twice, as time-zone millis and as no-time-zone millis. The labels are split
 * by kind into the progresses, activities, tags, categories and people columns, and
 * OBUtils.obOtherOrganizersFromLabels fills otherOrganizers. needCheckSync comes from the caller,
 * not from the metadata.
 */
fun InboxItemStoringData.toInboxItemOB(boxStore: BoxStore, needCheckSync: Boolean): InboxItemOB = InboxItemOB(
            longId = boxStore.findLongId(this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            title = title,
            progresses = labels.getProjects().toOBString(),
            activities = labels.getActivities().toOBString(),
            tags = labels.getLabels().toOBString(),
            categories = labels.getAreas().toOBString(),
            people = labels.getPeople().toOBString(),
            otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
            places = places.toOBString(),
            archived = archived,
            type = type,
            note = note,
            date = date?.noTzMillis,
            timeOfDay = timeOfDay?.toStoringDataSerializable(null)?.stringify(),
            text = text,
            files = files?.joinElements("|")
    )
