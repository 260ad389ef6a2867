/*
 * Converts a tracker's stored data into its ObjectBox entity, flattening nested values into
 * columns. Each timestamp is written twice, as with-timezone and as no-timezone millis. The label
 * list is split by kind into separate string columns. Sections, summations and charts are mapped
 * to their serializable forms and stored as JSON arrays.
 */
package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.TrackerStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.TrackerChartConfigsSerializable
import serializable.TrackerSummationSerializable
import serializable.TrackingSectionInfoSerializable
import serializable.toSerializable
import utils.OBUtils
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * The caller decides needCheckSync; it is copied as given rather than derived from the data.
 */
fun TrackerStoringData.toTrackerOB(boxStore: BoxStore, needCheckSync: Boolean): TrackerOB {
// The numeric row key is looked up from the store, while the string id travels separately in the
// id column.
val longId = boxStore.findLongId(this)
    // Swatches stay null when absent; people are pulled from the same labels list through
    // getPeople rather than a labels extension.
    return TrackerOB(
        longId = longId,
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        description = description,
        swatches = swatches
            ?.asString(),
        progresses = labels.getProjects().toOBString(),
        activities = labels.getActivities().toOBString(),
        tags = labels.getLabels().toOBString(),
        categories = labels.getAreas().toOBString(),
        people = getPeople(labels).toOBString(),
        otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
        places = places.toOBString(),
        order = order,
        archived = this.archived,
        sections = JSON.stringify(getForList(TrackingSectionInfoSerializable.serializer()), sections.map { it.toSerializable() }),
        summations = JSON.stringify(getForList(TrackerSummationSerializable.serializer()), summations.map { it.toSerializable() }),
        charts = JSON.stringify(getForList(TrackerChartConfigsSerializable.serializer()), charts.map { it.toSerializable() }),
        attachments = attachments,
        autoAddExclusions = autoAddExclusions,
        viewConfigs = viewConfigs

    )
}
