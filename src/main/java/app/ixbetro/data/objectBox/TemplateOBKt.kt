/*
 * Builds the ObjectBox row for a template from its storing data, acting as the counterpart of
 * TemplateOB.toStoringData. The storing data's labels are split by kind into the progresses,
 * activities, tags, categories and people columns, plus one column for other organizers. The body
 * list is serialized to JSON. The row id comes from the box store, so the store must be open when
 * this runs.
 */
package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString

import data.storingEntity.TemplateStoringData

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
import utils.getLabels
import utils.getPeople
import utils.getProjects

/**
 * needCheckSync is copied unchanged from the caller. Each metadata date is written twice: once
 * with time-zone millis and once as no-time-zone millis.
 */
fun TemplateStoringData.toTemplateOB(boxStore: BoxStore, needCheckSync: Boolean): TemplateOB {
    // longId is taken from boxStore.findLongId for this template's data rather than left at 0.
    // Each body item is converted with toStoringDataSerializable(null) before the list serializer
    // writes it into entryBody.
    return TemplateOB(
            longId = boxStore.findLongId(this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            encryption = metaData.encryption,
            schema_ = metaData.schema,
            progresses = labels.getProjects().toOBString(),
            activities = labels.getActivities().toOBString(),
            tags = labels.getLabels().toOBString(),
            categories = labels.getAreas().toOBString(),
            people = labels.getPeople().toOBString(),
            otherOrganizers = OBUtils.obOtherOrganizersFromLabels(labels),
            places = places.toOBString(),
            order = order,
            type = type.intValue,
            entryTitle = entryTitle,
            entryBody = BodyItemStoringDataSerializable.serializer().forList
                    .stringify(entryBody.map { it.toStoringDataSerializable(null) }),
            // plain text copy of the body is only stored for schema 0
            entryText = if (metaData.schema == 0) entryBody.asPlainText() else "",
            elementsJson = elementsJson,
            title = title
    )
}
