/*
 * Maps a planning item's storing form onto the flat record written to Firebase. Each date is
 * stored twice, as milliseconds with and without the time zone. Labels are split into progress,
 * activity, tag, category and people maps, and top medias are split by model into photo and video
 * maps. Nested values become their serializable forms, and nullable ones stay null.
 */
package data.firebaseEntity

import data.storingEntity.PlanningItemStoringData
import entity.support.dateScheduler.intValue
import org.welvitra.diary.appcore.entity.support.PhotoModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import serializable.toSerializable
import serializable.toStoringDataSerializable
import utils.filterOfModelToFBMap
import utils.getActivities
import utils.getCategories
import utils.getPeople
import utils.getProgresses
import utils.getTags
import utils.toFBMap

/**
 * Title and textNote go through EntityMapper.encryptIfNeeded together with this record and the
 * encryptor. timeOfDay and reflection get the encryptor only when metaData.encryption is true and
 * get null otherwise.
 */
fun PlanningItemStoringData.toPlanningItemFB(encryptor: Encryptor): PlanningItemFB {
    // type is stored as its intValue, so a null type leaves the field null. Swatches become a
    // string, and the scheduler is copied as is.
    return PlanningItemFB(
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            encryption = metaData.encryption,
            schema = metaData.schema,
            title = EntityMapper.encryptIfNeeded(title, this, encryptor),
            progresses = getProgresses(labels).toFBMap(),
            activities = (labels.getActivities()).toFBMap(),
            tags = (getTags(labels)).toFBMap(),
            categories = getCategories(labels).toFBMap(),
            people = (getPeople(labels)).toFBMap(),
            places = places.toFBMap(),
            swatches = swatches?.asString(),
            photos = topMedias.filterOfModelToFBMap(PhotoModel),
            videos = topMedias.filterOfModelToFBMap(VideoModel),
            order = order,
            textNote = EntityMapper.encryptIfNeeded(textNote, this, encryptor),
            subTasks = subTasks.map { it.toSerializable() },
            timeOfDay = timeOfDay?.toStoringDataSerializable(if (metaData.encryption) encryptor else null),
            isDone = isDone,
            infoMedias = infoMedias.map { it.toSerializable() },
            scheduler = scheduler,
            reflection = reflection.map { it.toStoringDataSerializable(if (metaData.encryption) encryptor else null) },
            baseSession = baseSession?.toSerializable(),
            state = state?.toSerializable(),
            dueDate = dueDate?.toSerializable(),
            type = type?.intValue
    )
}
