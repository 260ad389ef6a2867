/*
 * Builds the serializable copy of an OAuthAccountInfo, the inverse of toOAuthAccountInfo,
 * converting only grantedAt on the way.
 */
@file:JvmName("OAuthAccountInfoSerializableKt")

package serializable

import component.auth.OAuthAccountInfo

fun OAuthAccountInfo.toSerializable() = OAuthAccountInfoSerializable(
    idToken = idToken,
    access_token = access_token,
    refreshToken = refreshToken,
    expiresIn = expiresIn,
    grantedAt = grantedAt.toSerializable(),
    scope = scope
)
