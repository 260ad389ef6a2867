@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package org.welvitra.diary.core.component.di

import org.welvitra.diary.core.data.repository.UserDAO
import org.kodein.type.TypeReference

/**
 * Captures the [UserDAO] type for Kodein.
 */
class GetUserInfoUserDAOTypeRef: TypeReference<UserDAO>()
