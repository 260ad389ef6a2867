/*
 * Exception carrying the id of an integration that needs re-authorization.
 */
package component.integration

class IntegrationReAuthRequiredException(
    val integrationId: String,
) : Exception("Integration requires re-authorization: $integrationId")
