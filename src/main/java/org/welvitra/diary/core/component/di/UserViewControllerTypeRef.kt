@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.presentation.screen.user.UserViewController
import org.kodein.type.TypeReference

/**
 * Captures the [UserViewController] type for Kodein.
 */
class UserViewControllerTypeRef: TypeReference<UserViewController>()
