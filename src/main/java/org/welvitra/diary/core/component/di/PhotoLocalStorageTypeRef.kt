@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.PhotoLocalStorage
import org.kodein.type.TypeReference

/**
 * Captures the [PhotoLocalStorage] type for Kodein.
 */
class PhotoLocalStorageTypeRef: TypeReference<PhotoLocalStorage>()
