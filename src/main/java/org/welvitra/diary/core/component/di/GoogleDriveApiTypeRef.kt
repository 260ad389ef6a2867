@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.drive.GoogleDriveApi
import org.kodein.type.TypeReference

/**
 * Captures the [GoogleDriveApi] type for Kodein.
 */
class GoogleDriveApiTypeRef: TypeReference<GoogleDriveApi>()
