@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.drive.DropboxApi
import org.kodein.type.TypeReference

/**
 * Captures the [DropboxApi] type for Kodein.
 */
class DropboxApiTypeRef: TypeReference<DropboxApi>()
