@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.LocalDatabase
import org.kodein.type.TypeReference

/**
 * Captures the [LocalDatabase] type for Kodein.
 */
class GetRepositoryLocalDatabaseTypeRef: TypeReference<LocalDatabase>()
