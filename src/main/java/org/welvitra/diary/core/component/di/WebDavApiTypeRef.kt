@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.drive.WebDavApi
import org.kodein.type.TypeReference

/**
 * Captures the [WebDavApi] type for Kodein.
 */
class WebDavApiTypeRef: TypeReference<WebDavApi>()
