/*
 * Holds an optional given and family name and serializes them into a JSON string through the
 * shared JSON instance.
 */
package org.welvitra.diary.core.component.auth

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.component.JSON
import org.welvitra.diary.core.component.stringify as stringifyJson

@Serializable
data class AppleUserInfo(val givenName: String? = null, val familyName: String? = null) {
    fun stringify() = JSON.stringifyJson(serializer(), this)
}
