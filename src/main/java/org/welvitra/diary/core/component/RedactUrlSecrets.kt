package org.welvitra.diary.core.component

private val SECRET_QUERY_PARAMETER = Regex(
    "([?&](?:key|auth|token|access_token|accessToken|refresh_token|refreshToken|id_token|idToken|code|code_verifier|client_secret|password)=)[^&#]*",
    RegexOption.IGNORE_CASE
)

/**
 * The URL with the values of credential-like query parameters (key, auth, tokens, code, password)
 * replaced by "REDACTED", so it can be logged or shown in errors.
 */
fun String.redactUrlSecrets(): String = SECRET_QUERY_PARAMETER.replace(this) { it.groupValues[1] + "REDACTED" }
