@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.PhotoRemoteStorage
import org.kodein.type.TypeReference

/**
 * Captures the [PhotoRemoteStorage] type for Kodein.
 */
class PhotoRemoteStorageTypeRef: TypeReference<PhotoRemoteStorage>()
