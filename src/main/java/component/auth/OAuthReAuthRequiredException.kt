package component.auth

/**
 * Thrown when re-authentication is required (401/400 from refresh token endpoint).
 */
class OAuthReAuthRequiredException(val provider: SignInProvider) :
    Exception("Re-authentication required for ${provider::class.simpleName}")
