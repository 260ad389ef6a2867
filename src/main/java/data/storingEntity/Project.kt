/*
 * Converts a project in both directions between the Project entity and its ProjectStoringData
 * form. The entity keeps related items in two mixed lists, descriptors and parents, while the
 * stored form keeps one id list per kind. toEntity merges those lists by tagging each id with its
 * model, and toStoringData splits them again by model. Attachments, exclusions, view configs and
 * KPIs move between objects and text through StoringDataUtils and serializers.
 */
package data.storingEntity

import data.StoringDataUtils
import data.parseList
import data.stringifyList
import data.storingProperty.CompletableItemKPIInfoStoringDataSerializable
import data.storingProperty.toStoringDataSerializable
import entity.Project
import entity.people
import entity.tags
import entity.support.toItem
import org.welvitra.diary.appcore.entity.support.ActivityModel
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.LabelModel
import org.welvitra.diary.appcore.entity.support.PersonModel
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.ProjectModel
import org.welvitra.diary.core.data.LocalDatabase
import org.welvitra.diary.core.extensionFunction.toDateTimeDate
import serializable.toSerializable
import utils.getPlaces
import utils.toItems

/**
 * The returned descriptors list holds labels first, then people, then places; parents holds
 * projects before activities.
 */
fun ProjectStoringData.toEntity(localDatabase: LocalDatabase,
                                       encryptionShouldEncrypt: Boolean): Project {
    return Project(
            id = id,
            metaData = metaData.toEntityMetaData(),
            title = title,
            cover = this.cover?.let { StoringDataUtils.mediaEntityToJIFileId(it) },
            swatch = swatches,
            description = description,
            order = order,
            archived = archived,
            dateStarted = dateStarted.toDateTimeDate(),
            dateEnded = dateEnded?.toDateTimeDate(),

            areas = categories,
            attachments = StoringDataUtils.parseAttachments(attachments),
            descriptors = tags.map { it.toItem(LabelModel) } + people.map { it.toItem(PersonModel) } + places.toItems(PlaceModel),
            parents = progresses.toItems(ProjectModel) + activities.toItems(ActivityModel),
            kpis = CompletableItemKPIInfoStoringDataSerializable.serializer().parseList(kpiInfos) {
                // Each parsed KPI element is turned into its entity form one by one.
                it.toCompletableItemKPIInfo()
            },
            autoAddExclusions = StoringDataUtils.parseAutoAddExclusions(autoAddExclusions),
            viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(viewConfigs)
    )
}


/**
 * Parents are split by model, so any parent whose model is neither ProjectModel nor ActivityModel
 * gets no stored list and is dropped. Favorite is always written as false, and isEnd is true only
 * when dateEnded is set.
 */
fun Project.toStoringData(): ProjectStoringData {
    return ProjectStoringData(
            id = id,
            metaData = metaData.toStoringEntityMetaData(ProjectModel),
            title = title,
            cover = cover?.let { it.toItem(JIFileModel) },
            description = description,
            order = order,

            archived = archived,
            categories = areas,
            isEnd = dateEnded != null,
            dateStarted = dateStarted.dateMidNight,
            dateEnded = dateEnded?.dateMidNight,

            tags = descriptors.tags,
            people = descriptors.people,
            places = descriptors.getPlaces(),
            progresses = parents.filter { it.model == ProjectModel }.map { it.id },
            activities = parents.filter { it.model == ActivityModel }.map { it.id },
            swatches = swatch,
            attachments = StoringDataUtils.stringifyAttachments(attachments),
            autoAddExclusions = StoringDataUtils.stringifyAutoAddExclusions(autoAddExclusions),
            viewConfigs = viewConfigs?.toSerializable()?.stringify(),
            kpiInfos = CompletableItemKPIInfoStoringDataSerializable.serializer().stringifyList(kpis) { it.toStoringDataSerializable() },
            favorite = false
    )
}
