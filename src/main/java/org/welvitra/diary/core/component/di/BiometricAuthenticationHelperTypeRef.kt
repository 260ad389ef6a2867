@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.presentation.screen.lockScreen.BiometricAuthenticationHelper
import org.kodein.type.TypeReference

/**
 * Type token for [BiometricAuthenticationHelper].
 */
class BiometricAuthenticationHelperTypeRef : TypeReference<BiometricAuthenticationHelper>()
