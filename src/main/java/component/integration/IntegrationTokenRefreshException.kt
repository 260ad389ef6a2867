package component.integration

/** Backend refresh/exchange failed; see [IntegrationReAuthRequiredException] for responses that require re-authorization. */
class IntegrationTokenRefreshException(
    val integrationId: String,
    override val message: String,
) : Exception("Token refresh failed for $integrationId: $message")
