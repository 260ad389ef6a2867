/*
 * Serializable wire form of an update result, where entity keys are strings and times are Long
 * values; toUpdateServerDataResult rebuilds typed keys and date-times, and stringify renders JSON.
 */
package serializable

import component.backend.UpdateServerDataResult

import entity.support.Item

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.data.firebase.UserInfoFB
import org.welvitra.diary.core.extensionFunction.toDateTimeTz

import kotlinx.serialization.Serializable

@Serializable
@Excluded
data class UpdateServerDataResultSerializable(
    val entities: Map<String, Long>,
    val userInfo: UserInfoFB? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toUpdateServerDataResult(): UpdateServerDataResult {
        // If two strings parse to equal items, mapKeys keeps only the last entry.
        val map = entities.mapKeys { Item.parse(it.key) }.mapValues { it.value.toDateTimeTz() }
        val info = userInfo?.toEntity()
        return UpdateServerDataResult(
            entities = map,
            userInfo = info
        )
    }
}
