/*
 * Serializable wire form of an update request, holding entity update requests and optional user
 * info; stringify renders it as JSON and toUpdateServerDataRequest rebuilds the domain request.
 */
package serializable

import component.backend.UpdateServerDataRequest

import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.data.firebase.UserInfoFB

import kotlinx.serialization.Serializable

@Serializable
@Excluded
data class UpdateServerDataRequestSerializable(
    val updated: List<EntityUpdateRequestSerializable>,
    val userInfo: UserInfoFB? = null
) {
    fun stringify(): String {
        return JSON.stringify(serializer(), this)
    }

    fun toUpdateServerDataRequest(): UpdateServerDataRequest {
        val list = updated.map { it.toEntityUpdateRequest() }
        // A null userInfo stays null, so the rebuilt domain request carries no user info either.
        val info = userInfo?.toEntity()
        return UpdateServerDataRequest(
            updated = list,
            userInfo = info
        )
    }

}
