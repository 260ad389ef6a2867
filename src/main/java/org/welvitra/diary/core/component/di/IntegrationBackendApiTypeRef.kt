@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.integration.IntegrationBackendApi
import org.kodein.type.TypeReference

/**
 * Captures the [IntegrationBackendApi] type for Kodein.
 */
class IntegrationBackendApiTypeRef: TypeReference<IntegrationBackendApi>()
