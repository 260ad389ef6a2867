@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.drive.OneDriveApi
import org.kodein.type.TypeReference

/**
 * Captures the [OneDriveApi] type for Kodein.
 */
class OneDriveApiTypeRef: TypeReference<OneDriveApi>()
