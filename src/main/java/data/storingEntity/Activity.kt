/*
 * Converts between an activity entity and its stored row. Reading merges the project and activity
 * id lists into one parents list of items and the label, person and place id lists into
 * descriptors. It also parses attachments, auto-add exclusions and view configs from their stored
 * text through StoringDataUtils. Writing reverses each step with the get helpers and stringify
 * calls, so a field added in one direction must be mirrored in the other.
 */
package data.storingEntity

import data.StoringDataUtils

import entity.Activity
import entity.support.toItem

import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.data.LocalDatabase

import serializable.toSerializable

import utils.getActivities
import utils.getLabels
import utils.getPeople
import utils.getPlaces
import utils.getProjects

/**
 * Convert [ActivityStoringData] to [Activity]
 */
fun ActivityStoringData.toEntity(
        localDatabase: LocalDatabase,
        encryptionShouldEncrypt: Boolean
): Activity {
    // Parents list projects before activities, and descriptors list labels, then people, then
    // places, each in the order the id lists hold them. The cover is reduced to a file id,
    // metadata goes through toEntityMetaData, and the stored favorite flag is not read.
    return entity.Activity(
            id = id,
            metaData = metaData.toEntityMetaData(),
            title = title,
            cover = cover?.let { StoringDataUtils.mediaEntityToJIFileId(it) },
            swatch = swatches,
            order = order,
            archived = archived,
            areas = categories,
            parents = progresses.map { it.toItem(ProjectModel) } + activities.map { it.toItem(ActivityModel) },
            descriptors = tags.map { it.toItem(LabelModel) } + people.map { it.toItem(PersonModel) } + places.map { it.toItem(
                PlaceModel
            ) },
            description = description,
            attachments = StoringDataUtils.parseAttachments(attachments),
            autoAddExclusions = StoringDataUtils.parseAutoAddExclusions(autoAddExclusions),
            viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(viewConfigs)
    )
}

/**
 * Convert [Activity] to [ActivityStoringData]
 */
fun Activity.toStoringData(): ActivityStoringData {
    // The favorite flag is always written as false. Parents are split back into progresses and
    // activities, descriptors into tags, places and people, and a null viewConfigs stays null.
    return ActivityStoringData(
            id  = id,
            metaData  = metaData.toStoringEntityMetaData(ActivityModel),
            title  = title,
            favorite  = false,
            cover  = cover?.toItem(JIFileModel),
            swatches  = swatch,
            order  = order,
            archived  = archived,
            progresses  = parents.getProjects(),
            tags  = descriptors.getLabels(),
            categories  = areas,
            places  = descriptors.getPlaces(),
            people  = descriptors.getPeople(),
            activities  = parents.getActivities(),
            description  = description,
            attachments  = StoringDataUtils.stringifyAttachments(attachments),
            autoAddExclusions  = StoringDataUtils.stringifyAutoAddExclusions(autoAddExclusions),
            viewConfigs = viewConfigs?.toSerializable()?.stringify()
    )
}
