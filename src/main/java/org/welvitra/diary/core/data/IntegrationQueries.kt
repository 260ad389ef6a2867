/*
 * Finds stored integrations belonging to one calendar provider by loading every integration and
 * keeping those whose info variant matches the provider.
 */
package org.welvitra.diary.core.data

import data.repository.QuerySpec
import entity.Integration
import entity.support.integration.IntegrationInfo
import entity.support.integration.IntegrationProvider

suspend fun Repositories.integrationsForProvider(provider: IntegrationProvider): List<Integration> {
    // Filtering happens in memory after fetching all items, so cost grows with the total number of
    // stored integrations.
    return integrations.query(data.repository.QuerySpec.allItems()).filter {
        when (provider) {
            is IntegrationProvider.GoogleCalendar -> it.info is IntegrationInfo.GoogleCalendar
            is IntegrationProvider.MicrosoftCalendar -> it.info is IntegrationInfo.MicrosoftCalendar
        }
    }
}
