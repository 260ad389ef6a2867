/*
 * Converts trackers between their stored form and the Tracker entity, in both directions. Reading
 * rebuilds one organizer list from stored labels and place ids, and parses the string-encoded
 * attachments, auto-add exclusions and view configs through StoringDataUtils. Writing reverses
 * each step: it splits organizers back into labels and places and turns the same three fields into
 * strings.
 */
package data.storingEntity

import data.StoringDataUtils
import entity.Tracker
import entity.places
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.appcore.entity.support.TrackerModel
import org.welvitra.diary.core.data.LocalDatabase
import serializable.toSerializable
import utils.filterOutPlaces
import utils.toItems

/**
 * Organizers are labels followed by places, each place id wrapped as an item of PlaceModel; for
 * example, labels [a] and places ["p1"] give [a, p1-item]. The three string fields go to their
 * StoringDataUtils parsers as stored, even when null.
 */
fun TrackerStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Tracker {
    return Tracker(
            id = id,
            metaData = metaData.toEntityMetaData(),
            title = title,
            description = description,
            swatch = swatches,
            organizers = labels + places.toItems(PlaceModel),
            order = order,
            archived = archived,
            sections = sections,
            summations = summations,
            charts = charts,
            attachments = StoringDataUtils.parseAttachments(attachments),
            autoAddExclusions = StoringDataUtils.parseAutoAddExclusions(autoAddExclusions),
            viewConfigs = StoringDataUtils.parseOrganizerViewConfigs(viewConfigs)
    )
}

/**
 * Labels are the organizers with places filtered out, and places come from the entity's places
 * extension, so each organizer lands in exactly one of the two lists. Metadata is tagged with
 * TrackerModel, and a null viewConfigs stays null instead of being stringified.
 */
fun Tracker.toStoringData(): TrackerStoringData {
    return TrackerStoringData(
            id = id,
            metaData = metaData.toStoringEntityMetaData(TrackerModel),
            title = title,
            description = description,
            swatches = swatch,
            labels = organizers.filterOutPlaces(),
            places = places,
            order = order,
            archived = archived,
            sections = sections,
            summations = summations,
            charts = charts,
            attachments = StoringDataUtils.stringifyAttachments(attachments),
            autoAddExclusions =  StoringDataUtils.stringifyAutoAddExclusions(autoAddExclusions),
            viewConfigs = viewConfigs?.toSerializable()?.stringify()
    )
}
