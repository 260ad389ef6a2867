/*
 * Render-data tag naming one of two calendar integration providers.
 */
package presentation.communication.renderData

sealed class RDIntegrationProvider {
    data object MicrosoftCalendar: RDIntegrationProvider()
    data object GoogleCalendar: RDIntegrationProvider()
}
