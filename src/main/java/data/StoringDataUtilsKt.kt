/*
 * Helpers that store lists and single values as serialized strings and map stored items to JI file
 * ids. Empty lists become null, and null or blank strings become an empty list or null, so absent
 * data is never parsed.
 */
package data

import entity.Entity
import component.factory.JIFileFactory
import kotlinx.serialization.KSerializer
import org.welvitra.diary.appcore.entity.support.JIFileModel
import org.welvitra.diary.appcore.entity.support.VideoModel
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify
import serializable.ItemSerializable

// Videos are mapped to the id of the JI file they migrate to; any other model is rejected.
fun List<ItemSerializable>.getJIFiles(): List<String> {
    return map {
        // Each item's stored model decides how its entry in the result is produced.
        val itemType = it.model.toEntityModel<Entity>()
        when (itemType) {
            JIFileModel -> it.id
            VideoModel -> JIFileFactory.idForMigratingVideo(it.id)
            else -> throw IllegalArgumentException()
        }
    }
}

/**
 * An empty list yields null instead of a serialized empty list.
 */
fun <T, R> List<T>.stringify(
        serializer: KSerializer<R>,
        toSerializable: ((T) -> R)
): String? {
    return if (isEmpty()) null
    else serializer.getForList().stringify(this.map { toSerializable(it) })
}

fun <T, R> String?.parseList(
        serializer: KSerializer<R>,
        parse: ((R) -> T)
): List<T> {
    // Blank strings are treated like null here, unlike KSerializer.parseList.
    return if (isNullOrBlank()) emptyList()
    else serializer.getForList().parse(this)
            .map { parse(it) }
}

fun <T, R: Any> String?.parse(
        serializer: KSerializer<R>,
        parse: ((R) -> T)
): T? {
    // Null or blank input returns null without calling the serializer or the mapping.
    return if (isNullOrBlank()) null
    else parse(serializer.parse(this))
}
