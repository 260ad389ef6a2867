/*
 * Builds a TagOB row from LabelStoringData, the reverse of TagOB.toStoringData. Each date is split
 * into its with-tz and no-tz millis. Lists are encoded to strings. The row's long id is looked up
 * in the given BoxStore.
 */
@file:JvmName("TagOBKt")

package app.ixbetro.data.objectBox

import data.storingEntity.LabelStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import app.ixbetro.utils.toOBString

import serializable.ItemSerializable
import serializable.toSerializable

/**
 * needCheckSync comes from the caller rather than from metaData, so the same data can be written
 * with the sync flag either set or cleared.
 */
fun LabelStoringData.toTagOB(boxStore: BoxStore, needCheckSync: Boolean): TagOB {
    // Companions are JSON-encoded as a list of ItemSerializable, using the same serializer that
    // toStoringData decodes with. Null companions stay null rather than becoming an empty string.
    val ob = TagOB(
            longId = boxStore.findLongId(this),
            id = this.id,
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
            archived = archived,
            order = order,
            categories = categories.toOBString(),
            parents = parents.toOBString(),
            type = type,
            parent = parent,
            companions = companions?.let { JSON.stringify(ItemSerializable.serializer().getForList(), it.map { it.toSerializable() }) },
            attachments = attachments
    )

    return ob
}
