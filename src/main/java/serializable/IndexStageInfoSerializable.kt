/*
 * Converts IndexStageInfo to and from a JSON-serializable form. The timestamp lastIndex becomes a
 * Long through noTzMillis and is restored with toDateTimeFromNoTzMillis, so toSerializable and
 * toIndexStageInfo round-trip, and stringify writes the result through the shared JSON component.
 */
package serializable

import business.data.search.IndexStageInfo

import kotlinx.serialization.Serializable

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.extensionFunction.noTzMillis
import org.welvitra.diary.core.extensionFunction.toDateTimeFromNoTzMillis

@Serializable
data class IndexStageInfoSerializable(
        val schema: Int,
        val lastIndex: Long
) {
    fun stringify(): String = JSON.stringify(IndexStageInfoSerializable.serializer(), this)

    fun toIndexStageInfo(): IndexStageInfo {
        return IndexStageInfo(schema, lastIndex.toDateTimeFromNoTzMillis())
    }
}

fun IndexStageInfo.toSerializable(): IndexStageInfoSerializable {
    return IndexStageInfoSerializable(schema, lastIndex.noTzMillis)
}
