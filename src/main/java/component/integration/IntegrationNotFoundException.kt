/*
 * Exception carrying the id of an integration that was not found.
 */
package component.integration

class IntegrationNotFoundException(
    val integrationId: String,
) : Exception("Integration not found: $integrationId")
