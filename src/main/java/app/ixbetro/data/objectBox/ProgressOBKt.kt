/*
 * Maps a project's storing data onto a ProgressOB row for the ObjectBox store, flattening nested
 * metadata and references into plain columns. The caller passes the BoxStore, which is used to
 * find the row's long id, and says whether the row needs a sync check, so the same data can be
 * written with or without that flag.
 */
package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.ProjectStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Each date is written twice, as withTzMillis and noTzMillis of one value, so an unset dateEnded
 * makes both end columns null. Lists go through toOBString, swatches through asString, and only
 * the cover's id is kept in photos, so a missing cover leaves photos null.
 */
fun ProjectStoringData.toProgressOB(boxStore: BoxStore, needCheckSync: Boolean): ProgressOB = ProgressOB(
    longId = boxStore.findLongId(this),
    id = this.id,
    dateCreated = this.metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = this.metaData.dateCreated.noTzMillis,
    dateLastChanged = this.metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = this.metaData.dateLastChanged.noTzMillis,
    needCheckSync = needCheckSync,
    schema_ = this.metaData.schema,
    encryption = this.metaData.encryption,
    title = this.title,
    favorite = this.favorite,
    autoAddExclusions = this.autoAddExclusions,
    viewConfigs = this.viewConfigs,
    swatches = this.swatches?.asString(),
    photos = this.cover?.id,
    description = this.description,
    order = this.order,
    archived = this.archived,
    isEnd = this.isEnd,
    dateStarted = this.dateStarted.withTzMillis,
    dateStartedNoTz = this.dateStarted.noTzMillis,
    dateEnded = this.dateEnded?.withTzMillis,
    dateEndedNoTz = this.dateEnded?.noTzMillis,
    tags = this.tags.toOBString(),
    categories = this.categories.toOBString(),
    people = this.people.toOBString(),
    progresses = this.progresses.toOBString(),
    activities = this.activities.toOBString(),
    places = this.places.toOBString(),
    kpiInfos = this.kpiInfos,
    attachments = this.attachments,
)
