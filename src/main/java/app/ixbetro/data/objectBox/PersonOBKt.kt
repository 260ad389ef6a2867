/*
 * Builds the ObjectBox row for a person from its storing model, reversing PersonOB.toStoringData.
 */
package app.ixbetro.data.objectBox

import app.ixbetro.utils.toOBString
import data.storingEntity.PersonStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * Each metadata date is split into a with-timezone and a no-timezone millis column. The row's
 * longId comes from boxStore.findLongId, and needCheckSync comes from the caller rather than the
 * model. containers is not passed, so it keeps its default.
 */
fun PersonStoringData.toPersonOB(boxStore: BoxStore, needCheckSync: Boolean): PersonOB = PersonOB(
        longId = boxStore.findLongId(this),
        id = id,
        dateCreated = metaData.dateCreated.withTzMillis,
        dateCreatedNoTz = metaData.dateCreated.noTzMillis,
        dateLastChanged = metaData.dateLastChanged.withTzMillis,
        dateLastChangedNoTz = metaData.dateLastChanged.noTzMillis,
        needCheckSync = needCheckSync,
        schema_ = metaData.schema,
        encryption = metaData.encryption,
        title = title,
        favorite = favorite,
        autoAddExclusions = autoAddExclusions,
        viewConfigs = viewConfigs,
        swatches = swatches?.asString(),
        description = description,
        photos = avatar?.id,
        archived = archived,
        categories = categories.toOBString(),
        tags = tags.toOBString(),
        emails = emails,
        attachments = attachments
)
