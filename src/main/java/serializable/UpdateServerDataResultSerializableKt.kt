/*
 * Converts a domain update result to its wire form: item keys become strings, date-times become
 * Long values via withTzMillis, and any user info becomes its Firebase type.
 */
package serializable

import component.backend.UpdateServerDataResult

import org.welvitra.diary.core.data.firebase.toFB
import org.welvitra.diary.core.extensionFunction.withTzMillis

fun UpdateServerDataResult.toSerializable(): UpdateServerDataResultSerializable {
    val map = entities.mapKeys { it.key.asString() }.mapValues { it.value.withTzMillis }
    val fb = userInfo?.toFB()
    return UpdateServerDataResultSerializable(
        entities = map,
        userInfo = fb
    )
}
