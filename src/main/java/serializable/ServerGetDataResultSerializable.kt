/*
 * Decodes a serialized get-data result in which an integer type code picks the ServerGetDataResult
 * case, and data or message is filled only for the cases that carry one.
 */
package serializable

import component.backend.ServerGetDataResult
import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify

@Serializable
data class ServerGetDataResultSerializable(
        val type: Int,
        val data: String? = null,
        val message: String? = null
) {
    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toServerGetDataResult(): ServerGetDataResult {
        return when (type) {
            // Codes 0, 1 and 3 need their field, so a null there throws NullPointerException from
            // !!. Any code outside 0..3 throws IllegalArgumentException.
            0 -> ServerGetDataResult.Success(data!!)
            1 -> ServerGetDataResult.Error.BadRequest(message!!)
            2 -> ServerGetDataResult.Error.NotFound
            3 -> ServerGetDataResult.Error.ServerError(message!!)
            else -> {
                throw IllegalArgumentException("ServerGetDataResultSerializable toServerGetDataResult with type $type")
            }
        }
    }
}
