@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.repository.EncryptionHolder
import org.kodein.type.TypeReference

/**
 * Captures the [EncryptionHolder] type for Kodein.
 */
class GetRepositoryEncryptionHolderTypeRef: TypeReference<EncryptionHolder>()
