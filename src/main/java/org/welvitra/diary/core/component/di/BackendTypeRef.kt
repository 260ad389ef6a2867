@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.backend.Backend
import org.kodein.type.TypeReference

/**
 * Captures the [Backend] type for Kodein.
 */
class BackendTypeRef: TypeReference<Backend>()
