/*
 * Converts between a serialized list string and a list of domain values, using the serializer's
 * list form plus a per-item mapping.
 */
package data

import kotlinx.serialization.KSerializer
import org.welvitra.diary.core.component.getForList
import org.welvitra.diary.core.component.parse
import org.welvitra.diary.core.component.stringify

fun <S, R> KSerializer<S>.parseList(string: String?, parse: (S) -> R): List<R> {
    // Only null counts as absent here; a blank string still reaches the list parser.
    return if (string != null) {
        this.getForList().parse(string).map { parse(it) }
    } else emptyList()
}

fun <S, R> KSerializer<S>.stringifyList(list: List<R>, toSerializable: (R) -> S): String? {
    // An empty list is stored as null, which parseList reads back as an empty list.
    return if (list.isEmpty()) null
    else getForList().stringify(list.map { toSerializable(it) })
}
