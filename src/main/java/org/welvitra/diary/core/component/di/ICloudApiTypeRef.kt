@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.iCloud.ICloudApi
import org.kodein.type.TypeReference

/**
 * Captures the [ICloudApi] type for Kodein.
 */
class ICloudApiTypeRef: TypeReference<ICloudApi>()
