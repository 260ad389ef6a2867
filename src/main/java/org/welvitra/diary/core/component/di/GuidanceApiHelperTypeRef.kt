@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.backend.GuidanceApiHelper
import org.kodein.type.TypeReference

/**
 * Captures the [GuidanceApiHelper] type for Kodein.
 */
class GuidanceApiHelperTypeRef: TypeReference<GuidanceApiHelper>()
