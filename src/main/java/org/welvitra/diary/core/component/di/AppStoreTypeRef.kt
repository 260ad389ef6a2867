@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.subscription.AppStore
import org.kodein.type.TypeReference

/**
 * Captures the [AppStore] type for Kodein.
 */
class AppStoreTypeRef: TypeReference<AppStore>()
