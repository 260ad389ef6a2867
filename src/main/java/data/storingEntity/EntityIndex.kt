/*
 * Converts an index record that describes any entity between its stored and domain forms.
 * Organizers and parents are flattened into single strings with joinElements and rebuilt with
 * splitToElements. The entity model, color and priority are stored as the model type string, the
 * hex value and the int value. Each direction maps every field by name, so a field added to one
 * function must also be added to the other.
 */
package data.storingEntity

import entity.EntityIndex
import entity.MoodAndFeels
import entity.Organizer
import entity.support.Item
import entity.support.Priority
import entity.support.intValue
import org.welvitra.diary.appcore.entity.support.Color
import org.welvitra.diary.appcore.entity.support.EntityIndexModel
import org.welvitra.diary.appcore.entity.support.EntityModel
import org.welvitra.diary.appcore.entity.support.fromModelType
import org.welvitra.diary.appcore.entity.support.modelType
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.joinElements
import org.welvitra.diary.core.extensionFunction.splitToElements

/**
 * Requires createdOn and editedOn to be set; a null in either throws NullPointerException. Null
 * organizers, parent or stickers become empty lists, and a null archived flag becomes false.
 */
fun EntityIndexStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): EntityIndex {
    // A blank parent string means no parents and is not split. Each organizer string is parsed
    // with Item.parse and then cast, without a check, to an organizer item.
    return EntityIndex(
        id = id,
        metaData = metaData.toEntityMetaData(),
        organizers = organizers?.splitToElements().orEmpty().map { Item.parse(it) as Item<Organizer> },
        moodAndFeels = moodAndFeels,
        archived = archived ?: false,
        entityId = entityId_,
        entityModel = EntityModel.fromModelType(entityModel),
        subType = subType,
        subType2 = subType2,
        state = state,
        timelineRecord = timelineRecord,
        parents = parent?.takeIf { it.isNotBlank() }?.splitToElements().orEmpty(),
        title = title,
        allText = allText,
        createdOn = createdOn!!,
        editedOn = editedOn!!,
        dateOnTimeline = dateOnTimeline,
        dateOnPlanner = dateOnPlanner,
        dateStarted = dateStarted,
        dateEnded = dateEnded,
        block = block,
        stickers = stickers.orEmpty(),
        color = color?.let(::Color),
        priority = priority?.let(Priority.Companion::fromIntValue),
        order = order,
        size = size
    )
}

/**
 * A null title is stored as an empty string, so reading it back gives "" rather than null. A null
 * color or priority stays null.
 */
fun EntityIndex.toStoringData(): EntityIndexStoringData {
    return EntityIndexStoringData(
        id = id,
        metaData = metaData.toStoringEntityMetaData(EntityIndexModel),
        title = title.orEmpty(),
        moodAndFeels = moodAndFeels,
        archived = archived,
        organizers = organizers.map { it.asString() }.joinElements(),
        entityId_ = entityId,
        entityModel = entityModel.modelType,
        subType = subType,
        state = state,
        timelineRecord = timelineRecord,
        parent = parents.joinElements(),
        allText = allText,
        createdOn = createdOn,
        editedOn = editedOn,
        dateOnTimeline = dateOnTimeline,
        dateOnPlanner = dateOnPlanner,
        dateStarted = dateStarted,
        dateEnded = dateEnded,
        block = block,
        stickers = stickers,
        color = color?.hexValue,
        priority = priority?.intValue,
        order = order,
        size = size,
        subType2 = subType2
    )
}
