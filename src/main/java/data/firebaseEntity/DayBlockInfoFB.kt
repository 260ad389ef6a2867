package data.firebaseEntity

import data.storingEntity.DayBlockInfoStoringData
import entity.EntityStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import utils.getActivities
import utils.getAreas
import utils.getLabels
import utils.getOtherOrganizers
import utils.getPeople
import utils.getProjects
import utils.toFBMap
import utils.toFBMapFromItems

/**
 * Maps a day block to its Firebase form. The single labels collection is split by kind into
 * projects, activities, labels, areas, people and other organizers, each stored as its own map.
 */
fun DayBlockInfoStoringData.toDayBlockInfoFB(encryptor: Encryptor): DayBlockInfoFB {
    // otherOrganizers goes through toFBMapFromItems rather than toFBMap. defaultTimeRanges keeps
    // its order, and an empty list stays empty. A null timerPreferences stays null.
    return DayBlockInfoFB(
            id = id,
            createdTimestamp = metaData.dateCreated.noTzMillis,
            createdTimestampTz = metaData.dateCreated.withTzMillis,
            lastChangedTimestamp = metaData.dateLastChanged.noTzMillis,
            lastChangedTimestampTz = metaData.dateLastChanged.withTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,

            title = EntityMapper.encryptIfNeeded(title, this as EntityStoringData<*>, encryptor),
            swatches = swatches?.asString(),
            order = order,

            projects = labels.getProjects().toFBMap(),
            activities = labels.getActivities().toFBMap(),
            labels = labels.getLabels().toFBMap(),
            areas = labels.getAreas().toFBMap(),
            people = labels.getPeople().toFBMap(),
            otherOrganizers = labels.getOtherOrganizers().toFBMapFromItems(),
            places = places.toFBMap(),
            archived = archived,
            timerPreferences = timerPreferences?.toSerializable(),
            isDefault = isDefault,
            defaultTimeRanges = defaultTimeRanges.map { it.toSerializable() }
    )
}
