@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import component.auth.SecureCredentialStorage
import org.kodein.type.TypeReference

/**
 * Captures the [SecureCredentialStorage] type for Kodein.
 */
class SecureCredentialStorageTypeRef: TypeReference<SecureCredentialStorage>()
