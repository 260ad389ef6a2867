package data.firebaseEntity

import data.storingEntity.PlaceStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.toFBMap

/**
 * Maps stored place data to its Firebase form, dates in both withTz and noTz millis. latLgn is
 * split into separate latitude and longitude fields. Tags are written under labels. Only title and
 * attachments go through encryptIfNeeded; address and the other fields are copied unchanged.
 */
fun PlaceStoringData.toPlaceFB(encryptor: Encryptor) = PlaceFB(
        id = id,
        dateCreatedInstant = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChangedInstant = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        encryption = metaData.encryption,
        entityVersion = metaData.schema,
        title = EntityMapper.encryptIfNeeded(title, this, encryptor),
        favorite = favorite,
        autoAddExclusions = autoAddExclusions,
        viewConfig = viewConfigs,
        swatches = swatches?.asString(),
        archived = archived,
        latitude = latLgn.latitude,
        longitude = latLgn.longitude,
        type = type,
        placeId = placeId,
        address = address,
        acquainted = acquainted,
        source = source,
        categories = categories.toFBMap(),
        labels = tags.toFBMap(),
        attachments = attachments?.let { EntityMapper.encryptIfNeeded(it, this, encryptor) }
)
