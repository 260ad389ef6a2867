@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.kodein.type.TypeReference

/**
 * Captures the [Boolean] type for Kodein.
 */
class BooleanTypeRef: TypeReference<Boolean>()
