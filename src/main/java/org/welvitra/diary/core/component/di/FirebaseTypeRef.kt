@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.firebase.Firebase
import org.kodein.type.TypeReference

/**
 * Captures the [Firebase] type for Kodein.
 */
class FirebaseTypeRef: TypeReference<Firebase>()
