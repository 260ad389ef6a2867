/*
 * Converts a domain update request to its serializable form, mapping each update and any user info
 * to its Firebase type.
 */
package serializable

import component.backend.UpdateServerDataRequest

import org.welvitra.diary.core.data.firebase.toFB

fun UpdateServerDataRequest.toSerializable(): UpdateServerDataRequestSerializable {
    val list = updated.map { it.toSerializable() }
    val fb = userInfo?.toFB()
    return UpdateServerDataRequestSerializable(
        updated = list,
        userInfo = fb
    )
}
