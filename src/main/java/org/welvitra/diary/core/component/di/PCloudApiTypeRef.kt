@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.drive.PCloudApi
import org.kodein.type.TypeReference

/**
 * Captures the [PCloudApi] type for Kodein.
 */
class PCloudApiTypeRef: TypeReference<PCloudApi>()
