/*
 * Maps a DayThemeInfoStoringData onto the flat DayThemeInfoOB row that ObjectBox stores. The row's
 * longId is looked up in the box store by this entity, and the sync flag comes from the caller.
 * Both metadata dates are kept twice, with and without the timezone applied.
 */
package app.ixbetro.ixbetro.data.objectBox

import data.storingEntity.DayThemeInfoStoringData

import entity.intValue

import io.objectbox.BoxStore

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.forList
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

import serializable.DayBlockStoringDataSerializable
import serializable.toStoringDataSerializable

fun DayThemeInfoStoringData.toDayThemeInfoOB(boxStore: BoxStore, needCheckSync: Boolean): DayThemeInfoOB {
    // Blocks go into blocksJson as one JSON list, so no blocks still gives a serialized empty
    // list, not null; swatch is null without swatches, and priority is kept as its int value.
    return DayThemeInfoOB(
            longId = boxStore.findLongId(this),
            id = this.id,
            dateCreated = this.metaData.dateCreated.withTzMillis,
            dateCreatedNoTz = this.metaData.dateCreated.noTzMillis,
            dateLastChanged = this.metaData.dateLastChanged.withTzMillis,
            dateLastChangedNoTz = this.metaData.dateLastChanged.noTzMillis,
            needCheckSync = needCheckSync,
            schema = this.metaData.schema,
            encryption = this.metaData.encryption,
            title = this.title,
            order = this.order,
            swatch = this.swatches?.asString(),
            archived = this.archived,
            blocksJson = JSON.stringify(DayBlockStoringDataSerializable.serializer().forList, this.blocks.map { it.toStoringDataSerializable(null) }),
            isWorkDay = this.isWorkDay,
            isDefault = this.isDefault,
            priority = this.priority.intValue,
            emoji = this.emoji
    )
}
