@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.presentation.screen.user.UserCoordinator
import org.kodein.type.TypeReference

/**
 * Captures the [UserCoordinator] type for Kodein.
 */
class UserCoordinatorTypeRef: TypeReference<UserCoordinator>()
