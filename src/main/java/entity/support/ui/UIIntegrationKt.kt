/*
 * Wraps an integration in its display form without reading from the repositories.
 */
package entity.support.ui

import entity.Integration

import org.welvitra.diary.core.data.Repositories

internal suspend fun Integration.toUIIntegration(repositories: Repositories, detailed: Boolean = false): UIIntegration =
        UIIntegration(this@toUIIntegration)
