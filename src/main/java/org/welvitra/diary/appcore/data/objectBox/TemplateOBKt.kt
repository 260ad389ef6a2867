/*
 * Converts a domain Template into a TemplateOB row, the reverse of TemplateOB.toEntity. The labels
 * are split by kind with the getProgresses, getTags, getPeople, getCategories and getActivities
 * helpers, and each kind is encoded with toOBString. The single place is stored in the places
 * column. Body items are turned into serializable form and stringified as a JSON list.
 */
package org.welvitra.diary.appcore.data.objectBox

import app.ixbetro.ixbetro.data.objectBox.findLongId
import app.ixbetro.ixbetro.utils.toOBString

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.entity.Template
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.BodyItemSerializable
import serializable.toSerializable

import utils.getActivities
import utils.getCategories
import utils.getPeople
import utils.getProgresses
import utils.getTags

/**
 * The longId comes from boxStore.findLongId for this template, and needCheckSync is stored as the
 * caller passes it.
 */
fun Template.toOB(boxStore: BoxStore, needCheckSync: Boolean): TemplateOB {
    // entryText and containers are not passed here, so they keep their empty-string defaults, and
    // the body is stored only as entryBody JSON.
    return TemplateOB(
            boxStore.findLongId(this),
            id,
            this.metaData.dateCreated.withTzMillis,
            this.metaData.dateCreated.noTzMillis,
            this.metaData.dateLastChanged.withTzMillis,
            this.metaData.dateLastChanged.noTzMillis,
            needCheckSync,
            metaData.schema,
            title,
            metaData.encryption,
            progresses = getProgresses(labels).toOBString(),
            tags = getTags(labels).toOBString(),
            people = getPeople(labels).toOBString(),
            categories = getCategories(labels).toOBString(),
            activities = labels.getActivities().toOBString(),
            places = place,
            entryTitle = entryTitle,
            entryBody = BodyItemSerializable.serializer().forList.stringify(entryBody.map { it.toSerializable() })
    )
}
