/*
 * Converts between the Place domain entity and its PlaceStoringData record, following the same
 * pattern as the person mapping. Serialized exclusions, view configs and attachments go through
 * StoringDataUtils in both directions. Areas and labels are stored as categories and tags, and
 * location fields such as latLgn, type, placeId and address pass through as they are.
 */
package data.storingEntity

import data.StoringDataUtils
import entity.Place
import org.welvitra.diary.appcore.entity.support.PlaceModel
import org.welvitra.diary.core.data.LocalDatabase
import serializable.toSerializable

/**
 * Missing stored values fall back to defaults: a null source becomes "Google", and a null archived
 * flag becomes false.
 */
fun PlaceStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): Place {
    return Place(
            id,
            metaData.toEntityMetaData(),
            title,
            favorite,
            categories,
            tags,
            StoringDataUtils.parseAutoAddExclusions(autoAddExclusions),
            StoringDataUtils.parseOrganizerViewConfigs(viewConfigs),
            swatches,
            latLgn,
            type,
            placeId,
            address,
            acquainted,
            source ?: "Google",
            archived ?: false,
            StoringDataUtils.parseAttachments(attachments)
    )
}

/**
 * Every argument is positional, so the order here must track the PlaceStoringData constructor.
 * Reordering that constructor would silently misassign fields of the same type, such as the two
 * string lists.
 */
fun Place.toStoringData(): PlaceStoringData {
    return PlaceStoringData(
            id,
            metaData.toStoringEntityMetaData(PlaceModel),
            title,
            favorite,
            StoringDataUtils.stringifyAutoAddExclusions(autoAddExclusions),
            viewConfigs?.toSerializable()?.stringify(),
            swatch,
            archived,
            latLgn,
            type,
            placeId,
            address,
            acquainted,
            source,
            areas,
            labels,
            StoringDataUtils.stringifyAttachments(attachments)
    )
}
