package data.firebaseEntity

import data.storingEntity.TrackerStoringData
import entity.support.tracker.TrackerChartConfigs
import entity.support.tracker.TrackerSummation
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.data.toTrackingSectionInfoSerializableList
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
 * Labels are split by kind into separate FB maps. Other organizers go through toFBMapFromItems
 * rather than toFBMap.
 */
fun TrackerStoringData.toTrackerFB(encryptor: Encryptor): TrackerFB {
    // Title and attachments go through encryptIfNeeded with this record as context, and sections
    // get the encryptor passed down. Description is written as given. Null swatches or attachments
    // stay null.
    return TrackerFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            description,
            swatches?.asString(),
            labels.getProjects().toFBMap(),
            labels.getActivities().toFBMap(),
            labels.getLabels().toFBMap(),
            labels.getAreas().toFBMap(),
            labels.getPeople().toFBMap(),
            labels.getOtherOrganizers().toFBMapFromItems(),
            places.toFBMap(),
            order,
            archived,
            sections.toTrackingSectionInfoSerializableList(this, encryptor),
            summations.map(TrackerSummation::toSerializable),
            charts.map(TrackerChartConfigs::toSerializable),
            attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) },
            autoAddExclusions,
            viewConfigs
    )
}
