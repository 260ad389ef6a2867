/*
 * Converts FolderStoringData into a FolderOB row for ObjectBox. Each metadata date is split into
 * timezone-aware and no-timezone millis, and the mixed labels list is split into one string column
 * per organizer kind.
 */
@file:JvmName("FolderOBKt")

package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.FolderStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * needCheckSync comes from the caller, not from the source data, and longId is looked up through
 * boxStore.findLongId for this data rather than carried in it.
 */
fun FolderStoringData.toFolderOB(boxStore: BoxStore, needCheckSync: Boolean): FolderOB {
    // Each label kind is filtered out of labels separately and encoded with toOBString. containers
    // is not passed here, so it keeps its constructor default.
    return FolderOB(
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

            parent = parent,
            type = type
    )
}
