package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString
import data.storingEntity.PlaceStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Maps place storing data to its ObjectBox row. needCheckSync comes from the caller rather than
 * from the data.
 */
fun PlaceStoringData.toPlaceOB(boxStore: BoxStore, needCheckSync: Boolean): PlaceOB {
    val longId = findLongId(boxStore, this)
    // Each date is stored twice, with and without time zone. Missing swatches stay null rather
    // than becoming a string.
    return PlaceOB(
            longId = longId,
            id  = id,
            title = title,
            dateCreated = metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = metaData.dateCreated.noTzMillis,
            dateLastChanged = metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
            needCheckSync =  needCheckSync,
            schema_ = metaData.schema,
            encryption = metaData.encryption,
            favorite = favorite,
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
            tags = tags.toOBString()
    )
}
