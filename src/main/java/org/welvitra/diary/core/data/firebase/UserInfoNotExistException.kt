/*
 * Throwable data class that hands a fixed name and its message to ThrowableWithName.
 */
package org.welvitra.diary.core.data.firebase

import org.welvitra.diary.core.ThrowableWithName

data class UserInfoNotExistException(override val message: String): ThrowableWithName("UserInfoNotExistException", message)
