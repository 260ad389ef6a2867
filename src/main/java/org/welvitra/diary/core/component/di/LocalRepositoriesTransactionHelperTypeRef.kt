@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import data.LocalRepositoriesTransactionHelper
import org.kodein.type.TypeReference

/**
 * Captures the [LocalRepositoriesTransactionHelper] type for Kodein.
 */
class LocalRepositoriesTransactionHelperTypeRef: TypeReference<LocalRepositoriesTransactionHelper>()
