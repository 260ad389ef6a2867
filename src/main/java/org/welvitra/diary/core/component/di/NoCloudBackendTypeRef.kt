@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.localOnly.NoCloudBackend
import org.kodein.type.TypeReference

/**
 * Captures the [NoCloudBackend] type for Kodein.
 */
class NoCloudBackendTypeRef: TypeReference<NoCloudBackend>()
