/*
 * Wraps a list of user records under a "users" key for serialization.
 */
package org.welvitra.diary.core.component.auth

import kotlinx.serialization.Serializable

@Serializable
data class UsersDataPayload(
    val users: List<UserDataPayload>
)
