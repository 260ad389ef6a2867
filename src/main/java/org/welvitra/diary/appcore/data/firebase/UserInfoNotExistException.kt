/*
 * Throwable with a required message; data-class equality compares only that message.
 */
package org.welvitra.diary.appcore.data.firebase

data class UserInfoNotExistException(override val message: String): Throwable(message)
