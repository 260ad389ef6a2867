/*
 * Maps a tracker's storing data into a TrackerOB ObjectBox row by flattening its rich fields into
 * strings, so the entity holds only primitive columns. Each metadata date is written twice, once
 * as timezone-aware millis and once as no-timezone millis. Label groups and places go through
 * toOBString, and sections, summations and charts become JSON arrays through their list
 * serializers.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString

import data.storingEntity.TrackerStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.TrackerChartConfigsSerializable
import serializable.TrackerSummationSerializable
import serializable.TrackingSectionInfoSerializable
import serializable.toSerializable

import utils.activities
import utils.areas
import utils.people
import utils.projects
import utils.tags

/**
 * longId comes from boxStore.findLongId for this data, and needCheckSync comes from the caller
 * rather than from metaData. Swatches stay null when the tracker has none. An empty sections,
 * summations or charts list still serializes to a JSON array, not to null.
 */
fun TrackerStoringData.toTrackerOB(boxStore: BoxStore,
                                   needCheckSync: Boolean) = TrackerOB(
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
        description = description,
        swatches = swatches?.asString(),
        projects = labels.projects.toOBString(),
        activities = labels.activities.toOBString(),
        tags = labels.tags.toOBString(),
        areas = labels.areas.toOBString(),
        people = labels.people.toOBString(),
        places = places.toOBString(),
        order = order,
        isArchived = archived,
        sections = JSON.stringify(TrackingSectionInfoSerializable.serializer().forList, sections.map { it.toSerializable() }),
        summations = JSON.stringify(TrackerSummationSerializable.serializer().forList, summations.map { it.toSerializable() }),
        charts = JSON.stringify(TrackerChartConfigsSerializable.serializer().forList, charts.map { it.toSerializable() })
)
