@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.drive.BoxApi
import org.kodein.type.TypeReference

/**
 * Captures the [BoxApi] type for Kodein.
 */
class BoxApiTypeRef: TypeReference<BoxApi>()
