/*
 * Maps a ServerEntity to its serializable form: the item becomes its string form, and both times
 * become Long values through withTzMillis, which toServerEntity reads back with toDateTimeTz.
 */
@file:JvmName("ServerEntitySerializableKt")

package serializable

import component.backend.ServerEntity
import org.welvitra.diary.core.extensionFunction.withTzMillis

fun ServerEntity.toSerializable(): ServerEntitySerializable {
    return when (this) {
        is ServerEntity.Valid -> {
            ServerEntitySerializable(
                    item.asString(),
                    time.withTzMillis,
                    dateLastChanged.withTzMillis,
                    data = data
            )
        }
        is ServerEntity.Deleted -> {
            ServerEntitySerializable(
                    item.asString(),
                    time.withTzMillis,
                    dateLastChanged.withTzMillis
            )
        }
    }
}
