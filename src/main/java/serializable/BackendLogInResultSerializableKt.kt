/*
 * Converts a domain BackendLogInResult into its serializable wrapper, mapping every subscription
 * entry and passing welcomeEntry through unchanged.
 */
@file:JvmName("BackendLogInResultSerializableKt")

package serializable

import component.backend.BackendLogInResult
import component.subscription.toSerializable
import org.welvitra.diary.core.data.firebase.toFB

fun BackendLogInResult.toSerializable(): BackendLogInResultSerializable {
    return BackendLogInResultSerializable(userInfo.toFB(), isNew, subscriptionInfos.map { it.toSerializable() }, welcomeEntry)
}
