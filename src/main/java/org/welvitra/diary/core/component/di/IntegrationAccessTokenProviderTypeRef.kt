@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.integration.IntegrationAccessTokenProvider
import org.kodein.type.TypeReference

/**
 * Captures the [IntegrationAccessTokenProvider] type for Kodein.
 */
class IntegrationAccessTokenProviderTypeRef: TypeReference<IntegrationAccessTokenProvider>()
