@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.backupAndRestore.ForeignImporter
import org.kodein.type.TypeReference

/**
 * Captures the [ForeignImporter] type for Kodein.
 */
class ForeignImporterTypeRef: TypeReference<ForeignImporter>()
