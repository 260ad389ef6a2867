/*
 * Builds the ObjectBox row for a TemplateStoringData, which is the reverse of
 * TemplateOB.toStoringData. The BoxStore supplies the numeric row key, and the caller chooses the
 * sync flag. Labels are split by kind into separate string columns, and the body is stored as a
 * JSON list.
 */
package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString
import data.storingEntity.TemplateStoringData
import entity.entityData.asPlainText
import io.objectbox.BoxStore
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.BodyItemStoringDataSerializable
import serializable.toStoringDataSerializable
import utils.getActivities
import utils.getAreas
import utils.getPeople
import utils.getProjects
import utils.getTags

fun TemplateStoringData.toTemplateOB(boxStore: BoxStore, needCheckSync: Boolean): TemplateOB {
    // Each label kind goes to its own column: projects to progresses and areas to categories,
    // while the other kinds keep their own names. entryText is filled only when the schema is 0,
    // so a template with schema 1 stores "" and keeps its body only in the JSON column.
    return TemplateOB(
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
        tags = labels.getTags().toOBString(),
        categories = labels.getAreas().toOBString(),
        people = labels.getPeople().toOBString(),
        places = places.toOBString(),
        order = order,
        entryTitle = entryTitle,
        entryBody = BodyItemStoringDataSerializable.serializer().forList.stringify(entryBody.map { it.toStoringDataSerializable(null) }),
        entryText = if (metaData.schema == 0) entryBody.asPlainText() else ""
    )
}
