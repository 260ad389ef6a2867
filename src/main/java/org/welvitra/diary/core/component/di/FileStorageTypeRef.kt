@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.repository.FileStorage
import org.kodein.type.TypeReference

/**
 * Captures the [FileStorage] type for Kodein.
 */
class FileStorageTypeRef: TypeReference<FileStorage>()
