/*
 * Builds a FeelOB row from FeelStoringData, the reverse of FeelOB.toStoringData, splitting each
 * metadata timestamp into its with-timezone and no-timezone millis.
 */
@file:JvmName("FeelOBKt")

package app.ixbetro.data.objectBox

import data.storingEntity.FeelStoringData

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

fun FeelStoringData.toFeelOB(boxStore: BoxStore, needCheckSync: Boolean): FeelOB {
    // Both NoTz values are passed explicitly, so FeelOB's derived defaults are not used;
    // containers keeps its default empty string.
    return FeelOB(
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
            neutrality = neutrality
    )
}
