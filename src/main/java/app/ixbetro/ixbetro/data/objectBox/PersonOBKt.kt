/*
 * Turns a PersonStoringData into a PersonOB row for the given BoxStore, with longId taken from
 * boxStore.findLongId. Dates, swatches, the avatar and the lists are flattened into the plain
 * fields that the entity stores.
 */
@file:JvmName("PersonOBKt")

package app.ixbetro.ixbetro.data.objectBox

import app.ixbetro.ixbetro.utils.toOBString
import data.storingEntity.PersonStoringData
import io.objectbox.BoxStore
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * needCheckSync comes from the caller, not from the metadata, and containers is not passed, so it
 * keeps its default empty string.
 */
fun PersonStoringData.toPersonOB(boxStore: BoxStore, needCheckSync: Boolean): PersonOB {
    // Each metadata date is written twice, as withTzMillis and as noTzMillis. Only the avatar's id
    // goes into photos, so a null avatar leaves photos null.
    return PersonOB(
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
            swatches = swatches?.asString(),
            description = description,
            photos = avatar?.id,
            archived = archived,
            categories = categories.toOBString(),
            tags = tags.toOBString(),
            emails = emails
    )
}
