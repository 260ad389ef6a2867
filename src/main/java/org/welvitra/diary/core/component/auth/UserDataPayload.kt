/*
 * Models one user's account record for kotlinx.serialization and converts the numeric timestamp
 * strings to Joda DateTime values each time they are read.
 */
package org.welvitra.diary.core.component.auth

import kotlinx.serialization.Serializable
import org.welvitra.diary.core.extensionFunction.toDateTimeOld
import org.joda.time.DateTime

@Serializable
data class UserDataPayload(
    val localId: String,
    val email: String? = null,
    val displayName: String? = null,
    val photoUrl: String? = null,
    val validSince: String,
    val disabled: Boolean,
    val lastLoginAt: String,
    val createdAt: String,
    val customAuth: Boolean
) {
    val uid: String get() = localId
    /**
     * The string is parsed on every read, and a non-numeric value throws NumberFormatException;
     * createdAtTime below works the same way.
     */
    val lastLoginAtTime: DateTime get() = lastLoginAt.toLong().toDateTimeOld()
    val createdAtTime: DateTime get() = createdAt.toLong().toDateTimeOld()
}
