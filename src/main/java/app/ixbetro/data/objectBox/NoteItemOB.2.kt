package app.ixbetro.data.objectBox

import data.storingEntity.EmbeddingStoringData
import entity.support.embedding.indexingId
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable

/**
 * Each date is stored twice, once as time-zone millis and once as no-tz millis. parent2 and the
 * whiteboard data are kept both as one serialized string and as separate columns (parent2Index,
 * whiteboardX to whiteboardToId), all taken from the same value here. Optional values such as
 * snoozeUntil, dueDate or completedAt stay null when absent rather than becoming zero.
 */
fun EmbeddingStoringData.toNoteItemOB(boxStore: BoxStore, needCheckSync: Boolean) = NoteItemOB(
    obId = findLongId(boxStore, this),
    id = id,
    dateCreated = metaData.dateCreated.withTzMillis,
    dateCreatedNoTz = metaData.dateCreated.noTzMillis,
    dateLastChanged = metaData.dateLastChanged.withTzMillis,
    dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
    needCheckSync = needCheckSync,
    schema = metaData.schema,
    encryption = metaData.encryption,
    title = title,
    order = order,
    archived = archived,
    note = note,
    state = state.intValue,
    snoozeUntil = snoozeUntil?.noTzMillis,
    type = type,
    parent = parent?.toSerializable()?.stringify(),
    parent2 = parent2?.toSerializable()?.stringify(),
    parent2Index = parent2?.indexingId,
    richContent = richContent,
    swatch = swatch?.toSerializable()?.stringify(),
    panelConfigs = panelConfigs,
    comments = comments,
    properties = properties,
    archivedAt = archivedAt?.noTzMillis,
    completedAt = completedAt?.noTzMillis,
    weight = weight,
    kpiInfos = kpiInfos,
    completable = isCompletable,
    linkedItems = linkedItems,
    original = original,
    richContent2 = richContent2,
    range = range,
    startingDate = startingDate?.noTzMillis,
    repeatableSerialized =  repeatable,
    repeatingGoal = repeatingGoal,
    dueDate = dueDate?.noTzMillis,
    startedTime = startedTime?.noTzMillis,
    totalTimeMillis = totalTimeMillis,
    deviceId = deviceId,
    whiteboardElementDataSerialized = whiteboardElementData?.toSerializable()?.stringify(),
    whiteboardX = whiteboardElementData?.x,
    whiteboardY = whiteboardElementData?.y,
    whiteboardWidth = whiteboardElementData?.width,
    whiteboardHeight = whiteboardElementData?.height,
    whiteboardZIndex = whiteboardElementData?.zIndex,
    whiteboardGroupId = whiteboardElementData?.groupId,
    whiteboardFromId = whiteboardElementData?.fromId,
    whiteboardToId = whiteboardElementData?.toId,
)
