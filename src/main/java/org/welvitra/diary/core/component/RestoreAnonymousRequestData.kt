/*
 * Serializable record of six non-null fields; dates are kept as plain strings.
 */
package org.welvitra.diary.core.component

@kotlinx.serialization.Serializable
data class RestoreAnonymousRequestData(
    val id: String,
    val requestDate: String,
    val requestByUser: Boolean,
    val anonymousUid: String,
    val uid: String,
    val email: String
)
