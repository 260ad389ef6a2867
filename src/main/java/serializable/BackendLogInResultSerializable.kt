/*
 * Holds a backend log-in result in a kotlinx-serializable form that can be written as a JSON
 * string and turned back into the domain BackendLogInResult; the extension in
 * BackendLogInResultSerializableKt builds it from the domain side.
 */
package serializable

import component.backend.BackendLogInResult
import component.subscription.SubscriptionInfoSerializable
import data.firebaseEntity.TimelineRecordFB
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.architecture.Excluded
import org.welvitra.diary.core.component.stringify
import org.welvitra.diary.core.data.firebase.UserInfoFB
import kotlinx.serialization.Serializable

@Serializable
@Excluded
data class BackendLogInResultSerializable(val userInfo: UserInfoFB, val isNew: Boolean, val subscriptionInfos: List<SubscriptionInfoSerializable>, val welcomeEntry: TimelineRecordFB? = null) {

    fun stringify(): String = JSON.stringify(serializer(), this)

    fun toBackendLogInResult(): BackendLogInResult {
        // Subscription entries whose toSubscriptionInfo yields null are dropped, so the rebuilt
        // list can be shorter than the serialized one.
        return BackendLogInResult(userInfo.toEntity(), isNew, subscriptionInfos.mapNotNull { it.toSubscriptionInfo() }, welcomeEntry)
    }

}
