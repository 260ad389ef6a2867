@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.component.auth.FirebaseAuth
import org.kodein.type.TypeReference

/**
 * Type token for [FirebaseAuth].
 */
class FirebaseAuthTypeRef : TypeReference<FirebaseAuth>()
