@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.backupAndRestore.Exporter
import org.kodein.type.TypeReference

/**
 * Captures the [Exporter] type for Kodein.
 */
class ExporterTypeRef: TypeReference<Exporter>()
