/*
 * Converts ActivityStoringData into an ActivityOB row for storing, the reverse of
 * ActivityOB.toStoringData.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.ActivityStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import app.ixbetro.utils.toOBString

/**
 * The row id comes from boxStore.findLongId for this data, and needCheckSync comes from the caller
 * rather than the metadata. Each metadata date is split into with-timezone and no-timezone millis.
 * The cover keeps only its id, in photos, and list fields are joined with toOBString, which are
 * the forms toStoringData reads back.
 */
fun ActivityStoringData.toActivityOB(boxStore: BoxStore, needCheckSync: Boolean) = ActivityOB(
        longId = boxStore.findLongId(this),
    id = this.id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    needCheckSync = needCheckSync,
    schema_ = metaData.schema,
    encryption = metaData.encryption,

    title = this.title,
    favorite = this.favorite,
    autoAddExclusions = this.autoAddExclusions,
    viewConfigs = this.viewConfigs,

    swatches = this.swatches?.asString(),
    photos = this.cover?.id,
    description = this.description,
    order = this.order,
    archived = this.archived,

    progresses = this.progresses.toOBString(),
    tags = this.tags.toOBString(),
    categories = this.categories.toOBString(),
    people = this.people.toOBString(),
    places = this.places.toOBString(),
    activities = this.activities.toOBString(),
    attachments = this.attachments
)
