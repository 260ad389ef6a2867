@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.Preferences
import org.kodein.type.TypeReference

/**
 * Captures the [Preferences] type for Kodein.
 */
class IsLocalOnlyPreferencesTypeRef: TypeReference<Preferences>()
