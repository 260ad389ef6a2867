@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.backupAndRestore.NativeDataImporter
import org.kodein.type.TypeReference

/**
 * Captures the [NativeDataImporter] type for Kodein.
 */
class NativeDataImporterTypeRef: TypeReference<NativeDataImporter>()
