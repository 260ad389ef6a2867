/*
 * Builds a PlaceOB ready to store from PlaceStoringData, the reverse of PlaceOB.toStoringData. The
 * caller passes the BoxStore, which is used to look up the long id, and the sync flag, which is
 * stored as given.
 */
package app.ixbetro.data.objectBox

import data.storingEntity.PlaceStoringData
import io.objectbox.BoxStore
import app.ixbetro.utils.toOBString
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Each metadata date is written twice, with and without time zone. containers is always blank, and
 * LatLgn is split into two double columns. Swatches are serialized with asString only when
 * present. Categories and tags are flattened by toOBString into the strings that toStoringData
 * later splits with multipleItemsFromOB.
 */
fun PlaceStoringData.toPlaceOB(boxStore: BoxStore, needCheckSync: Boolean): PlaceOB {
    return PlaceOB(
            longId = boxStore.findLongId(this),
            id = id,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            containers = "",
            title = title,
            favorite = favorite,
            autoAddExclusions = autoAddExclusions,
            viewConfigs = viewConfigs,
            swatches = swatches?.asString(),
            archived = archived,
            latitude = latLgn.latitude,
            longitude = latLgn.longitude,
            type = type,
            placeId = placeId,
            address = address,
            acquainted = acquainted,
            source = source,
            categories = categories.toOBString(),
            tags = tags.toOBString(),
            attachments = attachments

    )
}
