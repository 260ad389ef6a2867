@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.presentation.screen.user.UserViewState
import org.kodein.type.TypeReference

/**
 * Captures the [UserViewState] type for Kodein.
 */
class UserViewStateTypeRef: TypeReference<UserViewState>()
