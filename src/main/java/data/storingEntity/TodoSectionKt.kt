@file:JvmName("TodoSectionKt")

package data.storingEntity

import entity.TodoSection
import org.welvitra.diary.appcore.entity.support.TodoSectionModel
import org.welvitra.diary.core.data.LocalDatabase

fun TodoSection.toStoringData(): TodoSectionStoringData = TodoSectionStoringData(
        id,
        metaData.toStoringEntityMetaData(TodoSectionModel),
        title,
        entry,
        todo,
        type,
        state,
        intervalStart,
        intervalEnd,
        dateConsumed,
        dateCycleStartOrdinal
)

/**
 * The metadata goes back through toEntityMetaData. All the other fields are handed over in the
 * same order as in toStoringData.
 */
fun TodoSectionStoringData.toEntity(localDatabase: LocalDatabase, encryptionShouldEncrypt: Boolean): TodoSection = TodoSection(
        id,
        metaData.toEntityMetaData(),
        title,
        entry,
        todo,
        type,
        state,
        intervalStart,
        intervalEnd,
        dateConsumed,
        dateCycleStartOrdinal
)
