@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.platform.FileHelper
import org.kodein.type.TypeReference

/**
 * Captures the [FileHelper] type for Kodein.
 */
class FileHelperTypeRef: TypeReference<FileHelper>()
