/*
 * Maps a Feel entity to its FeelOB record, the reverse direction of FeelOB.toEntity.
 */
package org.welvitra.diary.appcore.entity.feel

import app.ixbetro.ixbetro.data.objectBox.findLongId

import io.objectbox.BoxStore

import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis

/**
 * The arguments are positional and follow FeelOB's constructor order. containers is not passed, so
 * it keeps its empty-string default, and longId comes from boxStore.findLongId.
 */
fun Feel.toOB(boxStore: BoxStore, needCheckSync: Boolean): FeelOB {
    return FeelOB(boxStore.findLongId(this),
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            needCheckSync,
            metaData.schema,
            title,
            metaData.encryption
    )
}
