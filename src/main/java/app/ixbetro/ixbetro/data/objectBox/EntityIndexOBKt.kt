/*
 * Converts an entity index's storing data into its ObjectBox row, flattening metadata and values
 * into plain columns. Each metadata date is stored twice, once through withTzMillis and once
 * through noTzMillis.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.EntityIndexStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * longId comes from the box store lookup for this record, and needCheckSync comes from the caller
 * rather than from the data. Optional dates use only noTzMillis and stay null when absent.
 * Stickers are joined with a vertical bar, so two stickers a and b become a|b, and a null list
 * stays null.
 */
fun EntityIndexStoringData.toEntityIndexOB(boxStore: BoxStore, needCheckSync: Boolean): EntityIndexOB = EntityIndexOB(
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
    mood = moodAndFeels.moodOB(),
    feels = moodAndFeels.feelsOB(),
    archived = archived,
    organizers = organizers,
    entityId_ = entityId_,
    entityModel = entityModel,
    subType = subType,
    subType2 = subType2,
    state = state,
    timelineRecord = timelineRecord,
    parent = parent,
    allText = allText,
    createdOn = createdOn?.noTzMillis,
    editedOn = editedOn?.noTzMillis,
    dateOnTimeline = dateOnTimeline?.noTzMillis,
    dateOnPlanner = dateOnPlanner?.noTzMillis,
    dateStarted = dateStarted?.noTzMillis,
    dateEnded = dateEnded?.noTzMillis,
    block = block,
    stickers = stickers?.joinElements("|"),
    color = color,
    priority = priority,
    order = order,
    size = size
)
