package data.firebaseEntity

import data.storingEntity.TodoSectionStoringData
import org.welvitra.diary.core.component.Encryptor
import org.welvitra.diary.core.data.EntityMapper
import org.welvitra.diary.core.extensionFunction.formatISO
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.withTzMillis
import utils.toFBMap

fun TodoSectionStoringData.toTodoSectionFB(encryptor: Encryptor): TodoSectionFB {
    // Arguments are positional, and the interval start passes noTz before withTz, the reverse of
    // the metadata dates. An unconsumed section writes 0 for withTz but null for noTz and ISO.
    return TodoSectionFB(
            id,
            metaData.dateCreated.withTzMillis,
            metaData.dateCreated.noTzMillis,
            metaData.dateLastChanged.withTzMillis,
            metaData.dateLastChanged.noTzMillis,
            metaData.encryption,
            metaData.schema,
            EntityMapper.encryptIfNeeded(title, this, encryptor),
            entry.toFBMap(),
            todo.toFBMap(),
            type.intValue,
            state.intValue,
            intervalStart.noTzMillis,
            intervalStart.withTzMillis,
            intervalEnd?.noTzMillis,
            // open interval: far-future timestamp
            intervalEnd?.withTzMillis ?: 9000000000000L,
            dateConsumed?.withTzMillis ?: 0L,
            dateConsumed?.noTzMillis,
            dateConsumed?.formatISO(),
            dateCycleStartOrdinal
    )
}
